/*
 * View contract for a payment application screen: receives the response with a message, and
 * uploaded image URLs.
 */
package com.sytevel.up.ui.module.shopcar.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderPayApplyResponse;

public interface OrderPayApplyView extends BaseView {
    void showPayApply(OrderPayApplyResponse response, String message);
    void showUploadedImages(String[] urls);
}
