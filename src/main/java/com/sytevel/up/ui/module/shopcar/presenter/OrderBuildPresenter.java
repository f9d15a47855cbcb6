/*
 * Connects the order-confirmation screen to OrderBuildApi. Each public method sends one
 * asynchronous request through the model and hands the returned call to view.registerRequestState.
 * Its callback then turns the outcome into view calls. Order creation and the user-coupon query
 * are independent of each other and share only the inherited context, model and view. Every
 * callback path ends with either showContent or hideStatus.
 */
package com.sytevel.up.ui.module.shopcar.presenter;

import android.content.Context;

import com.greendao.dblib.CategoryCache;
import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderBuildRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderBuildResponse;
import com.sytevel.lib_commom.api.newApi.request.UserCouponsRequest;
import com.sytevel.lib_commom.api.newApi.response.UserCouponsResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.shopcar.model.OrderBuildApi;
import com.sytevel.up.ui.module.shopcar.view.OrderBuildView;

public class OrderBuildPresenter extends BasePresenter<OrderBuildView, OrderBuildApi> {
    public OrderBuildPresenter(String tag, Context context, OrderBuildApi model, OrderBuildView view) {
        super(tag, context, model, view);
    }

    /**
     * 创建订单
     */
    public void buildOrder(OrderBuildRequest request, final int type) {
        // A type of 0 calls showLoading. Any other value, such as 1, calls hideLoading instead, so
        // the request runs without the loading state.
        if (type == 0) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
        view.registerRequestState(model.buildOrder(request, new IAsyncResultCallback<OrderBuildResponse>() {

            @Override
            public void onComplete(OrderBuildResponse result, Object tag) {
                // A null result only calls hideStatus. showOrderBuild is therefore not guaranteed
                // on every successful response.
                if (result == null) {
                    view.hideStatus();
                } else {
                    view.showOrderBuild(result);
                    view.showContent();
                }
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // Failure shows a fixed toast and restores the content before calling
                // onOrderBuildFailed, so the view is already out of the loading state when that
                // call arrives.
                ToastUtils.showToast(context, "订单提交异常，稍后再试！！");
                view.showContent();
                view.onOrderBuildFailed();
            }
        }, "ddd"));
    }

    /**
     * Calls hideLoading before the request. The result reaches showUserCoupons unchanged,
     * including when it is null.
     */
    public void loadUserCoupons(UserCouponsRequest request) {
        view.hideLoading();
        view.registerRequestState(model.getUserCoupons(request, new IAsyncResultCallback<UserCouponsResponse>() {

            @Override
            public void onComplete(UserCouponsResponse result, Object tag) {
                view.showUserCoupons(result);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();

                // 本地有缓存的分类数据时只提示，否则显示错误页
                LeftCategoryResponse leftCategoryResponse= CategoryCache.getLeftCategories();
                if(leftCategoryResponse!=null&&leftCategoryResponse.getList()!=null&&leftCategoryResponse.getList().size()>0){
                    if (e.getCode() == 10005) {
                        ToastUtils.showToast(context, "网络已断开");
                    } else {
                        ToastUtils.showToast(context, "网络错误");
                    }
                }else{
                    if (e.getCode() == 10005) {
                        view.showNoNetwork();
                    } else {
                        view.showError();
                    }
                }
            }
        }, 0));
    }
}
