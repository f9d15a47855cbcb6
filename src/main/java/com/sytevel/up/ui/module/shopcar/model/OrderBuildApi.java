/*
 * Forwards order-settlement building and the coupon lookup to a private MallApi. Each call returns
 * the request state, and results arrive through the callback tagged with requestCode.
 */
package com.sytevel.up.ui.module.shopcar.model;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderBuildRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderBuildResponse;
import com.sytevel.lib_commom.api.newApi.request.UserCouponsRequest;
import com.sytevel.lib_commom.api.newApi.response.UserCouponsResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class OrderBuildApi implements BaseModel {

    private MallApi api;

    public OrderBuildApi() {
        api = new MallApi();
    }

    /**
     * 构建往购物车的提交内容
     *
     * @param request
     * @callback requestCode
     * @return
     */
    public IAsyncRequestState buildOrder(
            OrderBuildRequest request,
            IAsyncResultCallback<OrderBuildResponse> callback, Object requestCode) {
        // Goes to buildOrderSettlement, and the callback receives an OrderBuildResponse.
        return api.buildOrderSettlement(request, callback, requestCode);
    }

    /**
     * 获取可用优惠券列表
     *
     * @param request
     * @callback requestCode
     * @return
     */
    public IAsyncRequestState getUserCoupons(UserCouponsRequest request,
                                             IAsyncResultCallback<UserCouponsResponse> callback, Object requestCode) {
        // Usable coupons are queried through UserCouponsRequest and returned as a single
        // UserCouponsResponse.
        return api.getUserCoupons(request, callback, requestCode);
    }
}
