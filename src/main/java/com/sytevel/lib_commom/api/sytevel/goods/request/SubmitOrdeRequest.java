/*
 * Serializable holder for order submission values: several String fields, int ids and amounts, a
 * boolean flag, and a list of ShopInvoiceBean entries. Every accessor reads or writes its field
 * directly without checks, so object fields stay null and numbers stay 0 until set.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;
import java.util.List;

public class SubmitOrdeRequest implements Serializable {

    /**
     * skuIds, counts and couponIds are each a single String, so any multi-value encoding is left
     * to the code that fills them.
     */
    private String skuIds;
    private String counts;
    private int recieveAddressId;
    private String couponIds;
    /**
     * integral is a plain int with no range check, so a negative value is stored as given.
     */
    private int integral;
    private boolean isCashOnDelivery;
    private int invoiceType;
    private String invoiceTitle;
    private String invoiceContext;
    private String orderRemarks;
    private String spokesManCode;
    /**
     * Stored by reference; the getter returns the same list the setter received.
     */
    private List<ShopInvoiceBean> shopInvoice;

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

    public String getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(String couponIds) {
        this.couponIds = couponIds;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    /**
     * The getter is named isIsCashOnDelivery, which bean-style tools read as the property
     * isCashOnDelivery.
     */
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

    public String getSpokesManCode() {
        return spokesManCode;
    }

    public void setSpokesManCode(String spokesManCode) {
        this.spokesManCode = spokesManCode;
    }

    public List<ShopInvoiceBean> getShopInvoice() {
        return shopInvoice;
    }

    public void setShopInvoice(List<ShopInvoiceBean> shopInvoice) {
        this.shopInvoice = shopInvoice;
    }

    /**
     * Nested Serializable entry for the shopInvoice list, holding a shop id, an int invoice value
     * and a String title. As a static class it needs no SubmitOrdeRequest instance.
     */
    public static class ShopInvoiceBean implements Serializable {

        private int shopId;
        private int invoice;
        private String incoiceTitle;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getInvoice() {
            return invoice;
        }

        public void setInvoice(int invoice) {
            this.invoice = invoice;
        }

        public String getIncoiceTitle() {
            return incoiceTitle;
        }

        public void setIncoiceTitle(String incoiceTitle) {
            this.incoiceTitle = incoiceTitle;
        }
    }
}
