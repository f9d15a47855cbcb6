/*
 * Model for the single-order detail screen that forwards each action to a private MallApi.
 * Cancelling goes to updateOrderInfo, confirming receipt to changeOrderStatus and delaying receipt
 * to delayLogistics. Detail, chat token, share link and delete keep their own MallApi calls.
 * OrdersApi forwards most of the same actions to the same MallApi methods.
 */
package com.sytevel.up.ui.module.shopcar.model;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderIdDeleteRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderIdRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrdersRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class OrderApi implements BaseModel {

    /**
     * Private and assigned only in the constructor.
     */
    private MallApi api;

    public OrderApi() {
        api = new MallApi();
    }


    /**
     * 获取订单详情
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getOrderDetail(
            OrdersRequest request,
            IAsyncResultCallback<OrderDetailResponse> callback, Object requestCode) {
        // Takes an OrdersRequest, the same request type OrdersApi.getOrders sends for the order
        // list.
        return api.getOrderDetail(request, callback, requestCode);
    }

    /**
     * 取消订单
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState cancelOrder(
            OrderIdRequest request,
            IAsyncEmptyCallback callback, Object requestCode) {
        // Cancelling is carried out by updateOrderInfo with an OrderIdRequest, and only success or
        // failure is reported.
        return api.updateOrderInfo(request, callback, requestCode);
    }

    /**
     * 获取聊天token
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getToken(
            getTokenRequest request,
            IAsyncResultCallback<GetTokenResponse> callback, Object requestCode) {
        // Same MallApi call as ApplyAfterApi.getToken.
        return api.getChatToken(request, callback, requestCode);
    }

    /**
     * 获取分享的内容
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getShareContent(
            CommonShareRequest request,
            IAsyncResultCallback<String> callback, Object requestCode) {
        // The callback receives the share content as one String.
        return api.getCommonShareUrl(request, callback, requestCode);
    }
    /**
     * 确定收货
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState confirmReceipt(
            OrderIdRequest request,
            IAsyncEmptyCallback callback, Object requestCode) {
        // Confirming receipt goes to changeOrderStatus. The request holds only the order id, so
        // the target status is set by that call.
        return api.changeOrderStatus(request, callback, requestCode);
    }
    /**
     * 延长收货
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState delayReceipt(
            OrderIdRequest request,
            IAsyncEmptyCallback callback, Object requestCode) {
        // Extending receipt time goes to delayLogistics with the same OrderIdRequest used for
        // cancel and confirm.
        return api.delayLogistics(request, callback, requestCode);
    }
    /**
     * 删除订单
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState deleteOrder(
            OrderIdDeleteRequest request,
            IAsyncEmptyCallback callback, Object requestCode) {
        // Deleting needs OrderIdDeleteRequest, not the OrderIdRequest the other order actions use.
        return api.deleteOrder(request, callback, requestCode);
    }
}
