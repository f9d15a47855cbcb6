/*
 * Holds the single shop share URL string, shareShopUrl; it stays null until set, and the class is
 * Java-serializable.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;

public class ShareShopResponse implements Serializable {

    /**
     * shareShopUrl : string
     */

    private String shareShopUrl;

    public String getShareShopUrl() {
        return shareShopUrl;
    }

    public void setShareShopUrl(String shareShopUrl) {
        this.shareShopUrl = shareShopUrl;
    }
}
