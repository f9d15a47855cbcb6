/*
 * Serializable response bean describing one built order: image path, product name, SKU id, a
 * specialModel string, an int integral and a double payMoney. It holds no logic, and every
 * accessor reads or writes its field directly. Strings stay null and numbers stay 0 until their
 * setters run.
 */
package com.sytevel.lib_commom.api.integral.response;

import java.io.Serializable;

public class IntegralOrderBulidResponse implements Serializable {
    /**
     * imgPath
     */
    private String imgPath;
    /**
     * integral
     */
    private int integral;
    /**
     * payMoney
     */
    private double payMoney;
    /**
     * productName
     */
    private String productName;
    /**
     * skuId
     */
    private String skuId;
    /**
     * specialModel
     */
    private String specialModel;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    /**
     * payMoney is a double, so a value such as 19.9 is stored as its nearest binary approximation
     * rather than an exact decimal.
     */
    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpecialModel() {
        return specialModel;
    }

    public void setSpecialModel(String specialModel) {
        this.specialModel = specialModel;
    }
}
