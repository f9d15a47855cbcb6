/*
 * Model for the order list screen that forwards listing and per-order actions to a private
 * MallApi. Cancel, share, delete, confirm and delay go to the same MallApi methods as in OrderApi.
 * The list is fetched with getOrderList.
 */
package com.sytevel.up.ui.module.shopcar.model;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderIdDeleteRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderIdRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrdersRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class OrdersApi implements BaseModel {
    /**
     * Private and assigned once in the constructor.
     */
    private MallApi api;

    public OrdersApi() {
        api = new MallApi();
    }


    /**
     * 获取订单状态
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getOrders(OrdersRequest request,
                                        IAsyncResultCallback<OrdersResponse> callback,
                                        Object requestCode) {
        // Paging and filters travel in OrdersRequest, and a whole page comes back as one
        // OrdersResponse.
        return api.getOrderList(request, callback, requestCode);
    }

    /**
     * 取消订单
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState cancelOrder(OrderIdRequest request,
                                        IAsyncEmptyCallback callback,
                                        Object requestCode) {
        // As in OrderApi, cancelling goes to updateOrderInfo.
        return api.updateOrderInfo(request, callback, requestCode);
    }
    /**
     * 获取分享链接
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getShareContent(
            CommonShareRequest request,
            IAsyncResultCallback<String> callback, Object requestCode) {
        // The callback receives the share content as a single String.
        return api.getCommonShareUrl(request, callback, requestCode);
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
        // Takes OrderIdDeleteRequest rather than the OrderIdRequest used by the other actions.
        return api.deleteOrder(request, callback, requestCode);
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
        // Goes to changeOrderStatus, the same call as OrderApi.confirmReceipt.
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
        // Goes to delayLogistics with the order id request.
        return api.delayLogistics(request, callback, requestCode);
    }
}
