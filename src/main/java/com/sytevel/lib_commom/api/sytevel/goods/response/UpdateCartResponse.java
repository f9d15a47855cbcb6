/*
 * Holds the cart item count returned with a cart update as one int; it reads 0 until set, and the
 * class is Java-serializable.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;

public class UpdateCartResponse implements Serializable {
    /**
     * cartItemCount : 57
     */

    private int cartItemCount;

    public int getCartItemCount() {
        return cartItemCount;
    }

    public void setCartItemCount(int cartItemCount) {
        this.cartItemCount = cartItemCount;
    }
}
