/*
 * Drives the order-list screen: it loads paged order lists and sends confirm-receipt,
 * delay-receipt, delete, cancel and group-share requests through the OrdersApi model, handing each
 * returned call to view.registerRequestState. Each of the five constructors fills one listener
 * field and leaves the other four null, so the screen that built the presenter decides which
 * listener hears about a finished action. Most success handlers update the view and end with
 * showContent. Error handlers log and/or toast, and then return the view to content or to an error
 * or no-network state.
 */
package com.sytevel.up.ui.module.shopcar.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderIdDeleteRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderIdRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrdersRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.ui.module.shopcar.model.OrdersApi;
import com.sytevel.up.ui.module.shopcar.view.ActionCallback;
import com.sytevel.up.ui.module.shopcar.view.ClickCallback;
import com.sytevel.up.ui.module.shopcar.view.DataChangeListener;
import com.sytevel.up.ui.module.shopcar.view.DialogCallback;
import com.sytevel.up.ui.module.shopcar.view.MarkerView;
import com.sytevel.up.ui.module.shopcar.view.OrdersView;

import java.util.HashMap;

public class OrderPresenter2 extends BasePresenter<OrdersView, OrdersApi> {

    /**
     * Log tag for this class's own error logging, kept apart from the tag passed to the base
     * presenter.
     */
    private String tag2 = OrderPresenter2.class.getName();
    /**
     * Only one of these five fields is non-null per instance, set by whichever constructor was
     * used; success handlers choose whom to notify by checking them for null.
     */
    private ActionCallback orderListener = null;
    private DataChangeListener shopCartListener = null;
    private ClickCallback groupListener = null;
    private DialogCallback couponListener = null;
    private MarkerView addressListener=null;

    /**
     * orderListener, set here, takes precedence over the other listeners in setOrderNotComment and
     * cancelOrder.
     */
    public OrderPresenter2(String tag, Context context, OrdersApi model, OrdersView view, ActionCallback orderListener) {
        super(tag, context, model, view);
        this.orderListener = orderListener;
    }

    public OrderPresenter2(String tag, Context context, OrdersApi model, OrdersView view, DataChangeListener shopCartListener) {
        super(tag, context, model, view);
        this.shopCartListener = shopCartListener;
    }

    public OrderPresenter2(String tag, Context context, OrdersApi model, OrdersView view, ClickCallback groupListener) {
        super(tag, context, model, view);
        this.groupListener = groupListener;
    }

    public OrderPresenter2(String tag, Context context, OrdersApi model, OrdersView view, DialogCallback couponListener) {
        super(tag, context, model, view);
        this.couponListener = couponListener;
    }

    public OrderPresenter2(String tag, Context context, OrdersApi model, OrdersView view, MarkerView addressListener) {
        super(tag, context, model, view);
        this.addressListener = addressListener;
    }

    /**
     * 拉取订单数据
     *
     * @param status    订单状态
     * @param loadState 加载状态
     * @param page      页码
     */
    public void loadOrders(String status, String loadState, int page) {
        // Only the first page switches the view to its loading state; later pages are loads on top
        // of a list already shown, and their failures end with finishRefresh instead.
        if (page == 1){
            view.showLoading();
        }
        //请求参数
        final OrdersRequest request = new OrdersRequest();
        // "ALL" means no status is put on the request; any other value is sent as given, and
        // status must not be null because equals is called on it.
        if (!status.equals("ALL"))
            request.setStatus(status);
        // The load state goes out as the symbol only after the first page, e.g. page 1 sends no
        // symbol while page 2 sends loadState.
        if (page != 1)
            request.setSymbol(loadState);
        //设置不只查看删除订单
        request.setDel(false);
        // The user id is read from shared preferences on every call, so it reflects whoever is
        // stored at request time.
        request.setUserId(SharedPreferencesUtils.getInstance(
                context).getUserId());
        view.registerRequestState(model.getOrders(request, new IAsyncResultCallback<OrdersResponse>() {
            @Override
            public void onComplete(OrdersResponse response, Object tag) {
                // Only an empty first page is treated specially: a message is shown and the status
                // view hidden without calling showOrders. Later pages, even empty ones, go to
                // showOrders with their page number.
                if (page == 1) {
                    if (response != null) {
                        if (response.getList().isEmpty()) {
                            //没数据
                            view.showMessage("\u6682\u65e0\u8be5\u7c7b\u578b\u7684\u8ba2\u5355");
                            view.hideStatus();
                            return;
                        }
                    }
                }

                view.showOrders(response, page);
                view.showContent();

            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // Whatever the page, showError is called last, after either ending the refresh
                // (page > 1) or leaving the loading state (page 1).
                LogUtils.logError(tag2, e.getMessage() + "(" + e.getCode() + ")");
                if (page != 1) {
                    view.finishRefresh();
                } else {
                    view.showContent();
                }
                view.showError();
            }
        }, "\u8ba2\u5355"));
    }

    /**
     * 将订单状态设为待评价
     *
     * @param orderid 订单id
     */
    public void setOrderNotComment(int orderid) {
        view.hideLoading();
        OrderIdRequest request=new OrderIdRequest();
        request.setId(orderid);
        // Receipt confirmation is expressed as moving the order to NOT_COMMENT, sent by numeric id
        // rather than the string order id used by the other actions.
        request.setStatus("NOT_COMMENT");
        view.registerRequestState(model.confirmReceipt(request, new IAsyncEmptyCallback(){
            @Override
            public void onComplete(Object tag) {
                // orderListener is preferred; when it is null the groupListener is notified
                // instead.
                if (orderListener != null)
                    orderListener.onReceiptConfirmed();
                else
                    groupListener.onReceiptConfirmed();
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                LogUtils.logError(tag2, e.getMessage() + "(" + e.getCode() + ")");
                ToastUtils.showToast(context, e.getMessage());
                view.showContent();
            }
        }, 0));
    }

    /**
     * Sends the order id to delayReceipt. On success only a toast is shown and no listener is
     * told.
     */
    public void delayReceipt(String orderId) {
        view.hideLoading();
        OrderIdRequest request = new OrderIdRequest();
        // Unlike setOrderNotComment, this request carries the string order id and no status.
        request.setOrderId(orderId);
        view.registerRequestState(model.delayReceipt(request, new IAsyncEmptyCallback() {
            @Override
            public void onComplete(Object tag) {
                ToastUtils.showToast(context, "\u64cd\u4f5c\u6210\u529f\uff01");
                view.showContent();

            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // Failure is only logged; the user gets no toast here.
                LogUtils.logError(tag2, e.getMessage() + "(" + e.getCode() + ")");
                view.showContent();
            }
        }, 1));

    }

    /**
     * Sends the order id with del set to true. Any of orderListener, couponListener and
     * shopCartListener that is set is told of the deletion; groupListener and addressListener are
     * never notified.
     */
    public void deleteOrder(String orderId) {

        view.hideLoading();
        OrderIdDeleteRequest request = new OrderIdDeleteRequest();
        request.setOrderId(orderId);
        request.setDel(true);
        view.registerRequestState(model.deleteOrder(request, new IAsyncEmptyCallback() {
            @Override
            public void onComplete(Object tag) {
                // These checks are independent, not else-if, so every non-null listener among the
                // three is called.
                if (orderListener!=null)
                    orderListener.onOrderDeleted();
                if (couponListener!=null)
                    couponListener.onOrderDeleted();
                if (shopCartListener!=null)
                    shopCartListener.onOrderDeleted();
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // Code 10005 leads to the no-network state and 10002 to the error state. Any other
                // code returns the view to content and shows a toast.
                if (e.getCode() == 10005) {
                    //无网络
                    view.showNoNetwork();
                } else if (e.getCode() == 10002) {
                    view.showError();
                } else {
                    view.showContent();
                    ToastUtils.showToast(context, e.getDetail() != null ? e.getDetail() : null + "" != e.getMessage() ? e.getMessage() : "");
                }
            }
        }, "sss"));

    }

    /**
     * Sets the status to CANCEL. On success orderListener.onOrderCancelled is called; otherwise
     * couponListener.onOrderCancelled is called, so one of them must be set.
     */
    public void cancelOrder(String orderId) {
        view.hideLoading();
        OrderIdRequest request = new OrderIdRequest();
        request.setOrderId(orderId);
        // Cancellation is sent as a status change to CANCEL on the order id.
        request.setStatus("CANCEL");
        view.registerRequestState(model.cancelOrder(request, new IAsyncEmptyCallback() {
            @Override
            public void onComplete(Object tag) {
                if (orderListener != null)
                     orderListener.onOrderCancelled();
                else
                    couponListener.onOrderCancelled();
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // The server's message is both logged and shown as a toast, then the view returns
                // to content.
                LogUtils.logError(tag2, e.getMessage() + "(" + e.getCode() + ")");
                ToastUtils.showToast(context, e.getMessage());
                view.showContent();
            }
        }, "cancel"));

    }

    /**
     * 分享拼单
     *
     * @param item 订单项
     */
    public void shareGroup(final OrdersResponse.ListBean item) {
        CommonShareRequest request = new CommonShareRequest();
        request.setType("GROUP_CREATE");
        HashMap<String, String> params = new HashMap<>();
        // The group id is sent as a string under the key "id", e.g. group 42 becomes "42".
        params.put("id", item.getGroupid() + "");
        request.setParams(params);
        view.hideLoading();
        view.registerRequestState(model.getShareContent(request, new IAsyncResultCallback<String>() {
            @Override
            public void onComplete(String response, Object tag) {
                onShareContent(response, tag);
            }

            private void onShareContent(String shareContent, Object t) {
                // The share text is returned together with the original order item, so the view
                // knows which order it belongs to.
                view.onOrderActionDone(shareContent, item);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {

                view.showContent();
                // The view returns to content first; code 10005 and all other codes then show
                // different fixed toasts.
                if (e.getCode() == 10005) {
                    //无网络
                    ToastUtils.showToast(context,"\u7f51\u7edc\u5df2\u65ad\u5f00");
                } else {
                    ToastUtils.showToast(context,"\u7f51\u7edc\u9519\u8bef");
                }
            }
        }, 4));
    }
}
