/*
 * Collects the filters for an order-list or single-order query through setters; only orderid can
 * be read back, the other fields have no getter, and del stays false until setDel(true) is called.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

/**
 * Which orders are listed (or the one order read).
 */
public class OrdersRequest {

    private String userId;
    private String orderid;
    private String status;
    private String symbol;
    private boolean del;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setDel(boolean del) {
        this.del = del;
    }
}
