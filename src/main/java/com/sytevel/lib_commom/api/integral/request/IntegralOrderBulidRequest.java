/*
 * Serializable request bean with the same two fields as the exchange request, an int integral and
 * a String SKU id, exposed through unchecked getters and setters.
 */
package com.sytevel.lib_commom.api.integral.request;

import java.io.Serializable;

public class IntegralOrderBulidRequest implements Serializable {
    /**
     * integral
     */
    private int integral;
    /**
     * skuId
     */
    private String skuId;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
