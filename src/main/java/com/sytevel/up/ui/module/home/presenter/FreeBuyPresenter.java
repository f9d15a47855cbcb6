/*
 * Loads free-buy goods data and share text through MeZezoApi. Showing and clearing loading goes to
 * the FreeBuyGoodsActivity passed into each call, while data, refresh completion and share text go
 * to MeZezoView. Both requests are registered through the view's registerRequestState.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.MeZezoRequest;
import com.sytevel.lib_commom.api.newApi.response.MeZezoResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.MeZezoApi;
import com.sytevel.up.ui.module.home.activity.FreeBuyGoodsActivity;
import com.sytevel.up.ui.module.home.contract.MeZezoView;

public class FreeBuyPresenter extends BasePresenter<MeZezoView, MeZezoApi> {

    public FreeBuyPresenter(String tag, Context context, MeZezoApi model, MeZezoView view) {
        super(tag, context, model, view);
    }

    /**
     * When loading is false, no loading is shown. Success finishes the refresh and passes the
     * response on, but does not call activity.showContent; only the failure path does.
     */
    public void loadMeZezo(MeZezoRequest request, boolean loading, FreeBuyGoodsActivity activity) {
        if (loading) {
            activity.showLoading();
        }
        view.registerRequestState(model.getMeZezo(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onMeZezoSuccess((MeZezoResponse) result, tag);
            }

            public void onMeZezoSuccess(MeZezoResponse response, Object tag) {
                view.finishRefresh();
                view.showMeZezo(response);
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                // The refresh is finished on both paths, so a pull gesture always ends whatever
                // the result.
                view.finishRefresh();
                activity.showContent();
            }
        }, 1));
    }

    /**
     * Loading is always shown here. On failure, error code 10005 picks one toast text and any
     * other code picks the other.
     */
    public void share(CommonShareRequest request, FreeBuyGoodsActivity activity) {
        activity.showLoading();
        view.registerRequestState(model.share(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onShareSuccess((String) result, tag);
            }

            public void onShareSuccess(String response, Object tag) {
                view.showShareContent(response);
                activity.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                activity.showContent();
                if (e.getCode() == 10005) {
                    ToastUtils.showToast(context, "网络已断开");
                } else {
                    ToastUtils.showToast(context, "网络错误");
                }
            }
        }, 4));
    }
}
