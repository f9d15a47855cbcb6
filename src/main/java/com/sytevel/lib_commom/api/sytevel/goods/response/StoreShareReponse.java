/*
 * Holds one URL string, shareStoryUrl; it stays null until the setter runs, and the class supports
 * Java serialization.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;

public class StoreShareReponse implements Serializable {


    /**
     * shareStoryUrl : string
     */

    private String shareStoryUrl;

    public String getShareStoryUrl() {
        return shareStoryUrl;
    }

    public void setShareStoryUrl(String shareStoryUrl) {
        this.shareStoryUrl = shareStoryUrl;
    }
}
