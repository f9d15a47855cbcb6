/*
 * Extends MallApi and exposes three payment calls as renamed wrappers around inherited methods:
 * requestOrderPay, submitOrderInfo and rechargePhone. Each returns the request state, and the
 * result goes to the callback tagged with requestCode.
 */
package com.sytevel.up.ui.module.shopcar.model;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderPayApplyRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderSubmitRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderPayApplyResponse;
import com.sytevel.lib_commom.api.newApi.request.PhoneRechangeRequest;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class OrderPayApi extends MallApi implements BaseModel {


    /**
     * 提交购买订单信息
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState applyPay(
            OrderPayApplyRequest request,
            IAsyncResultCallback<OrderPayApplyResponse> callback, Object requestCode) {
        // The callback receives an OrderPayApplyResponse, the same type the phone recharge
        // returns.
        return requestOrderPay(request, callback, requestCode);
    }

    /**
     * 购买免费商品提交订单
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState submitOrder(
            OrderSubmitRequest request,
            IAsyncResultCallback<String[]> callback, Object requestCode) {
        // Used for orders that need no payment, and the callback receives a String array.
        return submitOrderInfo(request, callback, requestCode);
    }
    /**
     * 手机充值
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState rechargePhone2(
            PhoneRechangeRequest request,
            IAsyncResultCallback<OrderPayApplyResponse> callback, Object requestCode) {
        // The distinct name keeps this wrapper from overriding the inherited rechargePhone it
        // calls.
        return rechargePhone(request, callback, requestCode);
    }

}
