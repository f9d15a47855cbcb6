/*
 * Declares a single callback fired when an order is deleted.
 */
package com.sytevel.up.ui.module.shopcar.view;

public interface DataChangeListener {
    void onOrderDeleted();
}
