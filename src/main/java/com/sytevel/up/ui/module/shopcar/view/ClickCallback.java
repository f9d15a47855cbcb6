/*
 * Declares a single callback for an order's receipt being confirmed.
 */
package com.sytevel.up.ui.module.shopcar.view;

public interface ClickCallback {
    void onReceiptConfirmed();
}
