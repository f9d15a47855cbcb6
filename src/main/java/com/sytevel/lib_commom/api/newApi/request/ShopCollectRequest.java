/*
 * Carries a target id and a type string; both stay null until their setters are called.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class ShopCollectRequest {

    private Integer targetId;
    private String type;

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
