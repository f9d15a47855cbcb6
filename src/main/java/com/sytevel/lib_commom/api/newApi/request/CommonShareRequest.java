/*
 * Pairs a type string with a map of string parameters; the map reference is stored exactly as
 * given.
 */
package com.sytevel.lib_commom.api.newApi.request;

import java.util.Map;

public class CommonShareRequest {

    private Map<String,String> params;
    private String type;

    public void setParams(Map<String,String> params) {
        this.params = params;
    }

    public void setType(String type) {
        this.type = type;
    }
}
