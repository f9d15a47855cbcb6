/*
 * View contract for building an order: receives the built order, the user's coupons, or a failure
 * signal.
 */
package com.sytevel.up.ui.module.shopcar.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderBuildResponse;
import com.sytevel.lib_commom.api.newApi.response.UserCouponsResponse;

public interface OrderBuildView extends BaseView {
    void showOrderBuild(OrderBuildResponse response);
    void showUserCoupons(UserCouponsResponse response);
    void onOrderBuildFailed();
}
