/*
 * Declares callbacks for an order being deleted or cancelled.
 */
package com.sytevel.up.ui.module.shopcar.view;

public interface DialogCallback {
    void onOrderDeleted();
    void onOrderCancelled();
}
