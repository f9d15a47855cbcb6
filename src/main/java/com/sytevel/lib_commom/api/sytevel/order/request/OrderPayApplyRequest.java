/*
 * Holds the serial numbers of the orders to pay, the amount as text and the pay type.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

import java.io.Serializable;

/**
 * Payment of orders (by serial numbers) with a pay type.
 */
public class OrderPayApplyRequest implements Serializable {

    private String[] infoSerialNum;
    private String payPrice;
    private String payType;

    /**
     * setInfoSerialNum stores the array itself, so editing the caller's array later changes this
     * request too.
     */
    public void setInfoSerialNum(String[] infoSerialNum) {
        this.infoSerialNum = infoSerialNum;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
