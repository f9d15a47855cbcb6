/*
 * View contract for an order detail screen, receiving the detail, refresh, receipt-confirmation
 * and cancellation signals, upload tokens with an index, and messages to show.
 */
package com.sytevel.up.ui.module.shopcar.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;

public interface OrderDetailView extends BaseView {
    void showOrderDetail(OrderDetailResponse response);
    void onOrderRefresh();
    void onReceiptConfirmed();
    void showOrderUploadToken(GetTokenResponse response, int index);
    void onOrderCancelled();
    void showOrderMessage(String message);
}
