/*
 * Holds two version ints and two text fields; only description can be changed in code, and the
 * rest are read-only.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

/**
 * Latest and minimum app version codes and where to download the latest.
 */
public class UpdateAppResponse {

    private int lastestVersion;
    /**
     * Nothing here checks that minVersion is not above lastestVersion.
     */
    private int minVersion;
    private String description;
    private String downloadUrl;

    public int getLastestVersion() {
        return lastestVersion;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
