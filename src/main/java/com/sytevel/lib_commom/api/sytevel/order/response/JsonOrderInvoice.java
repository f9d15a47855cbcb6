/*
 * Serializable record of one invoice entry: an int shop id, an int invoice value and a title
 * string, read and written through getIncoiceTitle and setIncoiceTitle.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import java.io.Serializable;

public class JsonOrderInvoice implements Serializable {

    private int shopId;
    /**
     * Primitive int, so it reads 0 when unset.
     */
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
