/*
 * Serializable request bean holding an authorization string and a SKU id. Both are read and
 * written only through plain getters and setters with no checks, and both stay null until set.
 */
package com.sytevel.lib_commom.api.integral.request;

import java.io.Serializable;

public class CalculateRequest implements Serializable {

    /**
     * authorization
     */
    private String authorization;

    /**
     * skuId
     */
    private String skuId;

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
