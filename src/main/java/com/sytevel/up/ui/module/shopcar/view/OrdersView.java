/*
 * View contract for an order list: receives orders with an index, and the outcome of an action on
 * one order.
 */
package com.sytevel.up.ui.module.shopcar.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;

public interface OrdersView extends BaseView {
    void showOrders(OrdersResponse response, int index);
    void onOrderActionDone(String orderId, OrdersResponse.ListBean orderBean);
}
