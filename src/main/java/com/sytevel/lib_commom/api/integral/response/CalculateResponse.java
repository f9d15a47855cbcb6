/*
 * Serializable response bean carrying calculation results for one SKU: three int point fields
 * (integral, minIntegal, totalIntegral), a double subPrice and the skuId. Each field has a plain
 * getter and setter with no range checks, so values arrive exactly as a caller or deserializer
 * sets them.
 */
package com.sytevel.lib_commom.api.integral.response;

import java.io.Serializable;

public class CalculateResponse implements Serializable {
    /**
     * integral
     */
    private int integral;

    /**
     * minIntegal
     */
    private int minIntegal;

    /**
     * skuId
     */
    private String skuId;

    /**
     * subPrice
     */
    private double subPrice;

    /**
     * totalIntegral
     */
    private int totalIntegral;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getMinIntegal() {
        return minIntegal;
    }

    public void setMinIntegal(int minIntegal) {
        this.minIntegal = minIntegal;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * subPrice is a double, so a decimal amount such as 0.1 is held as its nearest binary
     * approximation, not exactly.
     */
    public double getSubPrice() {
        return subPrice;
    }

    public void setSubPrice(double subPrice) {
        this.subPrice = subPrice;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }
}
