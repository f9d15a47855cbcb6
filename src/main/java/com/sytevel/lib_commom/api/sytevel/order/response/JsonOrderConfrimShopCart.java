/*
 * Serializable holder of order fields for cart items: a list of integer cart item ids, a receive
 * address id, coupon ids as one string, an integral value, a cash on delivery flag, invoice type,
 * title and content, a spokesman code, and lists of remark records and JsonOrderInvoice records.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import java.io.Serializable;
import java.util.List;

public class JsonOrderConfrimShopCart implements Serializable {


    /**
     * Held as a List<Integer>, so each id must fit in an int, and the getter returns the stored
     * list itself.
     */
    private List<Integer> cartItemIds;
    private int recieveaddressId;
    /**
     * Unlike the integer list of cart ids, coupon ids arrive as one string, and nothing here
     * parses them.
     */
    private String couponIds;
    private int integral;
    private boolean iscashondelivery;
    private int invoicetype;
    private String invoiceTitle;
    private String invoiceContext;
    private String spokesManCode;
    /**
     * Both lists are stored and returned as the same objects, so a change made through a getter
     * alters this request.
     */
    private List<JsonOrderComfrimRemark> orderRemarks;
    private List<JsonOrderInvoice> orderInvoice;

    public List<JsonOrderComfrimRemark> getOrderRemarks() {
        return orderRemarks;
    }

    public List<JsonOrderInvoice> getOrderInvoice() {
        return orderInvoice;
    }

    public void setOrderInvoice(List<JsonOrderInvoice> orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public void setOrderRemarks(List<JsonOrderComfrimRemark> orderRemarks) {
        this.orderRemarks = orderRemarks;
    }

    public List<Integer> getCartItemIds() {
        return cartItemIds;
    }

    public void setCartItemIds(List<Integer> cartItemIds) {
        this.cartItemIds = cartItemIds;
    }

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

    /**
     * Reads the same iscashondelivery field as isIscashondelivery; setIscashondelivery is the only
     * setter for it.
     */
    public boolean iscashondelivery() {
        return iscashondelivery;
    }
}
