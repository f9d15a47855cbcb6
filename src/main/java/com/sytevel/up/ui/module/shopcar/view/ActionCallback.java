/*
 * Declares callbacks for an order being cancelled, deleted, or receipt-confirmed.
 */
package com.sytevel.up.ui.module.shopcar.view;

public interface ActionCallback {
    void onOrderCancelled();
    void onOrderDeleted();
    void onReceiptConfirmed();
}
