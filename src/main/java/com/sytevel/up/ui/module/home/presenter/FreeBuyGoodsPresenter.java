/*
 * Runs the free-claim flow for FreeBuyGoodsActivity through AddressZezoApi: it loads claim
 * information, loads an address list for a product, and submits a claim. Loading and content
 * states go to the activity passed into each method, while data results go to ZezoBuyView, so
 * callers must supply both.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.SendZezoRequest;
import com.sytevel.lib_commom.api.newApi.request.UserIdRequest;
import com.sytevel.lib_commom.api.newApi.response.AddressMangerResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoBuyCurrentityResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.activity.FreeBuyGoodsActivity;
import com.sytevel.up.ui.module.home.contract.ZezoBuyView;
import com.sytevel.up.ui.module.home.remote.AddressZezoApi;

import java.util.List;

public class FreeBuyGoodsPresenter extends BasePresenter<ZezoBuyView, AddressZezoApi> {
    public FreeBuyGoodsPresenter(String tag, Context context, AddressZezoApi model, ZezoBuyView view) {
        super(tag, context, model, view);
    }

    // 加载购买信息
    public void loadBuyCurrentity(UserIdRequest request, boolean isFirst, FreeBuyGoodsActivity activity) {
        // The loading state is shown only on the first load; neither callback calls showContent
        // afterwards.
        if (isFirst) {
            activity.showLoading();
        }
        view.registerRequestState(model.getZezoBuyCurrency(request, new IAsyncResultCallback<ZezoBuyCurrentityResponse>() {
            @Override
            public void onComplete(ZezoBuyCurrentityResponse zezoBuyCurrentityResponse, Object extra) {
                view.showZezoBuyInfo(zezoBuyCurrentityResponse);
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                // Failure passes null to showZezoBuyInfo, so that view method must handle a
                // missing response.
                view.showZezoBuyInfo(null);
            }
        }, 1));
    }

    // 加载地址列表
    public void loadZeroProducts(int zeroProductId, ZezoBuyCurrentityResponse.ZeroProductListBean zeroProductList, FreeBuyGoodsActivity activity) {
        activity.hideLoading();
        // Requests addresses using zeroProductId and returns them to the view together with the
        // zeroProductList it was given.
        view.registerRequestState(model.getAddresses(zeroProductId, new IAsyncResultCallback<List<AddressMangerResponse>>() {
            @Override
            public void onComplete(List<AddressMangerResponse> addressMangerResponses, Object extra) {
                view.showAddressList(addressMangerResponses, zeroProductList);
                activity.showContent();
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                activity.showContent();
                // Toast text prefers the error detail, then the message, then an empty string; for
                // example, a null detail and the message "timeout" show "timeout".
                ToastUtils.showToast(context, e.getDetail() == null ? e.getMessage() == null ? "" : e.getMessage() : e.getDetail());
            }
        }, "sss"));
    }


    // 提交领取请求
    public void sendZezo(SendZezoRequest request, FreeBuyGoodsActivity activity) {
        activity.hideLoading();
        view.registerRequestState(model.sendZezo(request, new IAsyncResultCallback<Integer>() {
            @Override
            public void onComplete(Integer integer, Object extra) {
                // The original request is handed back with the integer result so the view can
                // relate the outcome to what was sent.
                view.showSendZezo(request, integer);
                activity.showContent();
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                activity.showContent();
                ToastUtils.showToast( context, e.getDetail() == null ? e.getMessage() == null ? "" : e.getMessage() : e.getDetail( ) );
            }
        }, 3));
    }
}
