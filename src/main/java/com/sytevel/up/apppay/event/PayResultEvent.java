/*
 * Serializable carrier for one payment outcome: a success flag, a message, the pay way, the
 * request type and the price, each with a plain getter and setter and no checks.
 */
package com.sytevel.up.apppay.event;

import java.io.Serializable;

/**
 * 支付结果, 由支付回调发出, 支付页补上请求类型和金额后交给结果页
 */
public class PayResultEvent implements Serializable {
    private boolean success;
    private String message;
    private String payWay;
    private String requestType;
    /**
     * Price stays a string, so no parsing or rounding happens here; the shown value is whatever
     * text was set.
     */
    private String price;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
