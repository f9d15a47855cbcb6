/*
 * Holds one string, shareSkuUrl, for sharing an item; it stays null until set, and the class is
 * Java-serializable.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;

public class GoodsShareInfoResponse implements Serializable {

    /**
     * shareSkuUrl : string
     */

    private String shareSkuUrl;

    public String getShareSkuUrl() {
        return shareSkuUrl;
    }

    public void setShareSkuUrl(String shareSkuUrl) {
        this.shareSkuUrl = shareSkuUrl;
    }
}
