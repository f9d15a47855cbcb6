/*
 * Serializable holder of order fields: sku ids and counts as strings, a receive address id, coupon
 * ids, an integral value, a cash on delivery flag, invoice type, title and content, order remarks
 * and a spokesman code. Unset int fields read 0, the flag reads false and object fields read null.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import java.io.Serializable;

public class JsonOrderComfrimShopDetail implements Serializable {

    /**
     * skuIds and counts are separate strings; nothing here checks that they hold the same number
     * of entries.
     */
    private String skuIds;
    private String counts;
    private int recieveAddressId;
    /**
     * Typed as Object, so any value can be stored and getCouponIds returns it unchanged; callers
     * must cast it.
     */
    private Object couponIds;
    private int integral;
    private boolean isCashOnDelivery;
    private int invoiceType;
    private String invoiceTitle;
    private String invoiceContext;
    private String orderRemarks;
    private String spokesManCode;

    public String getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(String skuIds) {
        this.skuIds = skuIds;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public int getRecieveAddressId() {
        return recieveAddressId;
    }

    public void setRecieveAddressId(int recieveAddressId) {
        this.recieveAddressId = recieveAddressId;
    }

    public Object getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(Object couponIds) {
        this.couponIds = couponIds;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public boolean isIsCashOnDelivery() {
        return isCashOnDelivery;
    }

    public void setIsCashOnDelivery(boolean isCashOnDelivery) {
        this.isCashOnDelivery = isCashOnDelivery;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceContext() {
        return invoiceContext;
    }

    public void setInvoiceContext(String invoiceContext) {
        this.invoiceContext = invoiceContext;
    }

    public String getOrderRemarks() {
        return orderRemarks;
    }

    public void setOrderRemarks(String orderRemarks) {
        this.orderRemarks = orderRemarks;
    }

    /**
     * A second accessor pair for the same isCashOnDelivery field as isIsCashOnDelivery and
     * setIsCashOnDelivery, so a value set through either setter is read back by both getters.
     */
    public boolean isCashOnDelivery() {
        return isCashOnDelivery;
    }

    public void setCashOnDelivery(boolean cashOnDelivery) {
        isCashOnDelivery = cashOnDelivery;
    }

    public String getSpokesManCode() {
        return spokesManCode;
    }

    public void setSpokesManCode(String spokesManCode) {
        this.spokesManCode = spokesManCode;
    }
}
