/*
 * Carries a single type string, which stays null until setType is called.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class BannerRequest {

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
