/*
 * Serializable response with order totals for product, freight, discount and pay amount, the
 * shipping address, recipient and phone, an order count and a list of long order ids. Every value
 * is stored exactly as set, and none is derived from another.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import java.io.Serializable;
import java.util.List;

public class OrderSubmitResponse implements Serializable{

    /**
     * The amounts are ints, so fractional values cannot be held here.
     */
    private int productTotalAmount;
    private int freightTotalAmount;
    private int discountTotalAmount;
    private String shippingFullAddress;
    private String shipTo;
    private String cellPhone;
    /**
     * Not computed from the product, freight and discount totals; it is whatever the setter last
     * received.
     */
    private int orderTotalPayAmount;
    /**
     * Independent of orderIds; nothing here makes orderCount equal orderIds.size().
     */
    private int orderCount;
    /**
     * These are Long ids, unlike the String ids used by the pay requests, and the getter returns
     * the stored list itself.
     */
    private List<Long> orderIds;

    public int getProductTotalAmount() {
        return productTotalAmount;
    }

    public void setProductTotalAmount(int productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    public int getFreightTotalAmount() {
        return freightTotalAmount;
    }

    public void setFreightTotalAmount(int freightTotalAmount) {
        this.freightTotalAmount = freightTotalAmount;
    }

    public int getDiscountTotalAmount() {
        return discountTotalAmount;
    }

    public void setDiscountTotalAmount(int discountTotalAmount) {
        this.discountTotalAmount = discountTotalAmount;
    }

    public String getShippingFullAddress() {
        return shippingFullAddress;
    }

    public void setShippingFullAddress(String shippingFullAddress) {
        this.shippingFullAddress = shippingFullAddress;
    }

    public String getShipTo() {
        return shipTo;
    }

    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public int getOrderTotalPayAmount() {
        return orderTotalPayAmount;
    }

    public void setOrderTotalPayAmount(int orderTotalPayAmount) {
        this.orderTotalPayAmount = orderTotalPayAmount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public List<Long> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<Long> orderIds) {
        this.orderIds = orderIds;
    }
}
