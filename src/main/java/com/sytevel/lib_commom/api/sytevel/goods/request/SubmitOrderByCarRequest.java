/*
 * Holds the body for submitting an order built from cart items, with fields that mirror the keys
 * of the sample in the class comment. Two nested element types carry per-shop remarks and per-shop
 * invoice choices. No method validates, copies or derives a value, and each getter returns exactly
 * what its setter last stored. Primitive fields read 0 or false when never set, while the String
 * and List fields stay null.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;
import java.util.List;

public class SubmitOrderByCarRequest implements Serializable {
    /**
     * recieveaddressId : 2
     * couponIds : null
     * integral : 100
     * iscashondelivery : false
     * invoicetype : 0
     * invoiceTitle : null
     * invoiceContext : null
     * orderRemarks : [{"shopId":0,"remark":"string"}]
     * shopInvoice : [{"shopId":0,"invoice":0,"incoiceTitle":"string"}]
     * spokesManCode : null
     * cartItemIds : []
     */

    private int recieveaddressId;
    /**
     * This is a single String, not a list; the sample sends null, which is also its value when
     * never set.
     */
    private String couponIds;
    /**
     * This is a plain int with no range check; the sample sends 100, and an unset request carries
     * 0.
     */
    private int integral;
    /**
     * Because this is a primitive boolean, a request that never sets it reports false rather than
     * no value.
     */
    private boolean iscashondelivery;
    /**
     * This is coded as an int; the sample's 0 is also the default, so an unset request looks the
     * same as an explicit 0.
     */
    private int invoicetype;
    private String invoiceTitle;
    private String invoiceContext;
    /**
     * Each entry pairs a shopId with a remark. The field is null until set, and the setter stores
     * the list reference itself.
     */
    private List<OrderRemarksBean> orderRemarks;
    /**
     * Each entry carries one shop's invoice code and title, alongside the order-level invoicetype
     * above.
     */
    private List<ShopInvoiceBean> shopInvoice;
    private String spokesManCode;
    /**
     * These are the Integer ids of the cart items to order. The sample sends an empty list,
     * whereas an unset field stays null.
     */
    private List<Integer> cartItemIds;

    public int getRecieveaddressId() {
        return recieveaddressId;
    }

    public void setRecieveaddressId(int recieveaddressId) {
        this.recieveaddressId = recieveaddressId;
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

    public boolean isIscashondelivery() {
        return iscashondelivery;
    }

    public void setIscashondelivery(boolean iscashondelivery) {
        this.iscashondelivery = iscashondelivery;
    }

    public int getInvoicetype() {
        return invoicetype;
    }

    public void setInvoicetype(int invoicetype) {
        this.invoicetype = invoicetype;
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

    public String getSpokesManCode() {
        return spokesManCode;
    }

    public void setSpokesManCode(String spokesManCode) {
        this.spokesManCode = spokesManCode;
    }

    public List<Integer> getCartItemIds() {
        return cartItemIds;
    }

    public void setCartItemIds(List<Integer> cartItemIds) {
        this.cartItemIds = cartItemIds;
    }

    public List<OrderRemarksBean> getOrderRemarks() {
        return orderRemarks;
    }

    public void setOrderRemarks(List<OrderRemarksBean> orderRemarks) {
        this.orderRemarks = orderRemarks;
    }

    public List<ShopInvoiceBean> getShopInvoice() {
        return shopInvoice;
    }

    public void setShopInvoice(List<ShopInvoiceBean> shopInvoice) {
        this.shopInvoice = shopInvoice;
    }

    /**
     * An entry whose shopId is never set carries 0, the same value the sample shows.
     */
    public static class OrderRemarksBean {
        /**
         * shopId : 0
         * remark : string
         */

        private int shopId;
        private String remark;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    public static class ShopInvoiceBean {
        /**
         * shopId : 0
         * invoice : 0
         * incoiceTitle : string
         */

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
