/*
 * Pairs an order number with an int type. Both fields have a getter and a setter, and type
 * defaults to 0 when never set.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class LogisDetailRequest {

    private String orderNumber;
    private int type;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
