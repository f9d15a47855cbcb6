/*
 * Handles actions on one order. Each method builds its own request from an id, sends it through
 * OrderApi and maps the callback onto OrderDetailView. The presenter keeps no state beyond the
 * inherited tag, context, model and view. Only loadOrderDetail calls showLoading; every other
 * action calls hideLoading first. Most calls are registered with view.registerRequestState, but
 * requestChatToken stores its call with BaseActivityLifecycleCallbacks.putCall under the presenter
 * tag. On failure, some methods replace the screen with showNoNetwork or showError, while others
 * only toast and restore the content.
 */
package com.sytevel.up.ui.module.shopcar.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderIdDeleteRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderIdRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrdersRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.shopcar.model.OrderApi;
import com.sytevel.up.ui.module.shopcar.view.OrderDetailView;

import java.util.HashMap;

/**
 * Presenter for the order detail screen and its actions: delete, cancel, delay and confirm receipt,
 * share and chat token.
 */
public class OrderPresenter extends BasePresenter<OrderDetailView, OrderApi> {
    public OrderPresenter(String tag, Context context, OrderApi model, OrderDetailView view) {
        super(tag, context, model, view);

    }



    /**
     * 获取订单详情
     *
     * @param orderId 订单id
     */
    public void loadOrderDetail(String orderId) {
        // Only the order id is set on the OrdersRequest. showLoading keeps the screen in its
        // loading state until one of the callbacks replaces it.
        OrdersRequest request = new OrdersRequest();
        request.setOrderid(orderId);
        view.showLoading();
        view.registerRequestState(model.getOrderDetail(request, new IAsyncResultCallback<OrderDetailResponse>() {

            @Override
            public void onComplete(OrderDetailResponse result, Object tag) {
                // A null result calls hideStatus, and showOrderDetail is skipped.
                if (result == null) {
                    view.hideStatus();
                } else {
                    view.showOrderDetail(result);
                    view.showContent();
                }
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // The error path calls neither showContent nor a toast. Code 10005 shows the
                // no-network page, and any other code shows the error page.
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }
        }, "订单"));
    }


    /**
     * Requests share content of type "GROUP_CREATE", with the numeric id sent as a string
     * parameter. For example, id 42 becomes the map {"id": "42"}.
     */
    public void shareGroup(int id){
        CommonShareRequest request = new CommonShareRequest();
        request.setType("GROUP_CREATE");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id+"");
        request.setParams(params);
        view.hideLoading();
        view.registerRequestState(model.getShareContent(request, new IAsyncResultCallback<String>() {
            @Override
            public void onComplete(String result, Object tag) {
                // The share text returned by the server is handed to the view through
                // showOrderMessage.
                view.showOrderMessage(result);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // Errors restore the content and then toast. Code 10005 gets the disconnected
                // text, and every other code gets the generic network error text.
                view.showContent();
                if (e.getCode() == 10005) {
                    ToastUtils.showToast(context, "网络已断开");
                } else {
                    ToastUtils.showToast(context, "网络错误");
                }
            }
        }, 4));
    }

    /**
     * 延长收货
     */
    public void delayReceipt(String orderId) {
        view.hideLoading();
        OrderIdRequest request = new OrderIdRequest();
        request.setOrderId(orderId);
        // Goes through model.delayReceipt with only the order id set. Errors are silent apart from
        // restoring the content.
        view.registerRequestState(model.delayReceipt(request, new IAsyncEmptyCallback() {

            @Override
            public void onComplete(Object tag) {
                ToastUtils.showToast(context, "操作成功！");
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
            }
        }, 1));
    }
    /**
     * 删除订单
     */
    public void deleteOrder(String orderId) {
        // The delete request carries the order id plus del set to true.
        view.hideLoading();
        OrderIdDeleteRequest request = new OrderIdDeleteRequest();
        request.setOrderId(orderId);
        request.setDel(true);
        view.registerRequestState(model.deleteOrder(request, new IAsyncEmptyCallback() {

            @Override
            public void onComplete(Object tag) {
                // onOrderRefresh runs before showContent on success.
                view.onOrderRefresh();
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // Code 10005 shows the no-network page and 10002 the error page. Any other code
                // restores the content and toasts, preferring e.getDetail() when it is not null.
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else if (e.getCode() == 10002) {
                    view.showError();
                } else {
                    view.showContent();
                    ToastUtils.showToast(context, e.getDetail() != null ? e.getDetail() : (e.getDetail() + "") != e.getMessage() ? e.getMessage() : "");
                }
            }
        }, "sss"));
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) {
        view.hideLoading();
        OrderIdRequest request = new OrderIdRequest();
        request.setOrderId(orderId);
        // Sends status "CANCEL" through model.cancelOrder. On success the view gets
        // onOrderCancelled.
        request.setStatus("CANCEL");
        view.registerRequestState(model.cancelOrder(request, new IAsyncEmptyCallback() {

            @Override
            public void onComplete(Object tag) {
                view.onOrderCancelled();
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                ToastUtils.showToast(context, e.getMessage());
                view.showContent();
            }
        }, "cancel"));
    }

    /**
     * type is not used for the request itself and is passed unchanged to showOrderUploadToken. The
     * success path does not call showContent; only the error path does.
     */
    public void requestChatToken(getTokenRequest request, final int type) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.getToken(request, new IAsyncResultCallback<GetTokenResponse>() {

            @Override
            public void onComplete(GetTokenResponse result, Object tag) {
                view.showOrderUploadToken(result, type);
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
            }
        }, 0));
    }

    /**
     * Unlike delayReceipt and cancelOrder, this sets the numeric id rather than the string order
     * id. It sends the status "NOT_COMMENT".
     */
    public void confirmReceipt(int id) {
        view.hideLoading();
        OrderIdRequest request = new OrderIdRequest();
        request.setId(id);
        request.setStatus("NOT_COMMENT");
        view.registerRequestState(model.confirmReceipt(request, new IAsyncEmptyCallback() {

            @Override
            public void onComplete(Object tag) {
                view.onReceiptConfirmed();
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // The server message is shown as a toast, and the content is restored so the
                // screen leaves its hidden-loading state.
                ToastUtils.showToast(context, e.getMessage());
                view.showContent();
            }
        }, 0));
    }
}
