/*
 * Serializable response bean holding one string, basePicPrefix, which is null until set, with a
 * plain getter and setter.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.io.Serializable;

public class ConfigResponse implements Serializable {
 private String basePicPrefix;

    public String getBasePicPrefix() {
        return basePicPrefix;
    }

    public void setBasePicPrefix(String basePicPrefix) {
        this.basePicPrefix = basePicPrefix;
    }
}
