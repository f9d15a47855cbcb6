package com.sytevel.lib_commom.api.sytevel.goods.request;

/**
 * Platform and installed version code, checked against the latest app version.
 */
public class UpdateAppRequest {

    private String platform;
    private int version;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
