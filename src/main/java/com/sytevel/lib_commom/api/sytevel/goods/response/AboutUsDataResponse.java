/*
 * Holds the single aboutUsUrl string from an about-us reply; it stays null until set.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

public class AboutUsDataResponse {

    /**
     * aboutUsUrl : string
     */

    private String aboutUsUrl;

    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    public void setAboutUsUrl(String aboutUsUrl) {
        this.aboutUsUrl = aboutUsUrl;
    }
}
