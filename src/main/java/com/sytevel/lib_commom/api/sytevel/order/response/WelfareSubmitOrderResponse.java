/*
 * Records the result of submitting an order: the order number and id, the contact phone and
 * shipping target, and the product, freight, discount and total payable amounts. Each value is
 * stored by a plain setter and returned unchanged.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import java.io.Serializable;

public class WelfareSubmitOrderResponse implements Serializable {

    /**
     * orderNo and orderId are separate strings, so setting one leaves the other null.
     */
    private String orderNo;
    private String cellPhone;
    /**
     * The amount fields are ints and are not related to each other here. orderTotalPayAmount is
     * whatever was set, not productTotalAmount plus freightTotalAmount minus discountTotalAmount.
     */
    private int discountTotalAmount;
    private int freightTotalAmount;
    private String orderId;
    private int orderTotalPayAmount;
    private int productTotalAmount;
    private String shipTo;
    private String shippingFullAddress;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public int getDiscountTotalAmount() {
        return discountTotalAmount;
    }

    public void setDiscountTotalAmount(int discountTotalAmount) {
        this.discountTotalAmount = discountTotalAmount;
    }

    public int getFreightTotalAmount() {
        return freightTotalAmount;
    }

    public void setFreightTotalAmount(int freightTotalAmount) {
        this.freightTotalAmount = freightTotalAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderTotalPayAmount() {
        return orderTotalPayAmount;
    }

    public void setOrderTotalPayAmount(int orderTotalPayAmount) {
        this.orderTotalPayAmount = orderTotalPayAmount;
    }

    public int getProductTotalAmount() {
        return productTotalAmount;
    }

    public void setProductTotalAmount(int productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    public String getShipTo() {
        return shipTo;
    }

    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }

    public String getShippingFullAddress() {
        return shippingFullAddress;
    }

    public void setShippingFullAddress(String shippingFullAddress) {
        this.shippingFullAddress = shippingFullAddress;
    }
}
