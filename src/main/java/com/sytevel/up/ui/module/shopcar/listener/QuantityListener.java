/*
 * A minimal callback that reports a new quantity as a plain int, with no item reference.
 */
package com.sytevel.up.ui.module.shopcar.listener;

public interface QuantityListener {
    void onQuantityChanged(int quantity);
}
