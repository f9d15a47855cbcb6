/*
 * Holds one string of cart item ids for a serializable request; the getter returns it exactly as
 * set.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

import java.io.Serializable;

public class CartItemIdRequest implements Serializable {

    private String cartItemIds;

    public String getCartItemIds() {
        return cartItemIds;
    }

    public void setCartItemIds(String cartItemIds) {
        this.cartItemIds = cartItemIds;
    }
}
