/*
 * Holds an order's int id, its orderId text and a target status, of which only orderId can be read
 * back.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

/**
 * An order and the status it is to get.
 */
public class OrderIdRequest {

    private int id;
    private String orderId;
    /**
     * status is free text, and no accepted values are checked here.
     */
    private String status;

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
