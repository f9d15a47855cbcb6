/*
 * A single callback for a clicked order item, passing the nested order-item bean and its position.
 */
package com.sytevel.up.ui.module.shopcar.listener;

import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;

/**
 * 订单点击的监听
 */
public interface OrderItemListener {
    void onOrderItemClicked(OrdersResponse.ListBean.OrderItemsBean orderBean, int position);
}
