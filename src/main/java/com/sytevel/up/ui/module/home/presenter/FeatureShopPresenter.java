/*
 * Feeds a two-pane feature-shop screen. loadLeftTitles fetches the title column, loadRightContent
 * fetches the items for a request, and share asks the server for a share string. Both loads show
 * the loading state first. They map failures to the no-network state for code 10005 or to the
 * error state otherwise, and they hide the status layer instead of showing content when nothing
 * comes back. share calls hideLoading on the way in, reports failures as toasts and passes the
 * returned string to showFeatureShopMessage.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.FeatureRightContentRequest;
import com.sytevel.lib_commom.api.newApi.response.FeatureShopLeftTitleResponse;
import com.sytevel.lib_commom.api.newApi.response.FeatureShopRightContentResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.FeatureApi;
import com.sytevel.up.ui.module.home.contract.FeatureShopListView;

public class FeatureShopPresenter extends BasePresenter<FeatureShopListView, FeatureApi> {
    public FeatureShopPresenter(String tag, Context context, FeatureApi model, FeatureShopListView view) {
        super(tag, context, model, view);
    }

    public void loadLeftTitles() {
        view.showLoading();
        view.registerRequestState(model.getFeatureShopTitles(new IAsyncResultCallback<FeatureShopLeftTitleResponse>() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                if (exception.getCode() == 10005) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }

            @Override
            public void onComplete(FeatureShopLeftTitleResponse featureShopTitleResponse, Object extra) {
                // Only a null response counts as empty here. A response whose list is null or
                // empty still reaches showLeftTitles, unlike loadRightContent, which also checks
                // the list.
                if (featureShopTitleResponse == null) {
                    view.hideStatus();
                } else {
                    view.showLeftTitles(featureShopTitleResponse.getList());
                    view.showContent();
                }
            }
        }, "特色馆"));
    }

    public void loadRightContent(FeatureRightContentRequest request) {
        view.showLoading();
        view.registerRequestState(model.getFeatureRightContent(request, new IAsyncResultCallback<FeatureShopRightContentResponse>() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                if (exception.getCode() == 10005) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }

            @Override
            public void onComplete(FeatureShopRightContentResponse featureShopRightContentResponse, Object extra) {
                // A null response, a null list or zero items all hide the status layer, so
                // showRightContents only receives a non-empty list.
                if (featureShopRightContentResponse == null || featureShopRightContentResponse.getList() == null || featureShopRightContentResponse.getList().isEmpty()) {
                    view.hideStatus();
                } else {
                    view.showRightContents(featureShopRightContentResponse.getList());
                    view.showContent();
                }
            }
        }, "特色馆"));
    }

    public void share(CommonShareRequest request) {
        // hideLoading is called rather than showLoading, so sharing runs over the current screen
        // without the full-screen loading state.
        view.hideLoading();
        view.registerRequestState(model.share(request, new IAsyncResultCallback<String>() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                view.showContent();
                // Failures never replace the screen with an error state. Code 10005 picks the
                // disconnected toast, and any other code picks the generic network-error toast.
                if (exception.getCode() == 10005) {
                    ToastUtils.showToast(context, "网络已断开");
                } else {
                    ToastUtils.showToast(context, "网络错误");
                }
            }

            @Override
            public void onComplete(String s, Object extra) {
                view.showFeatureShopMessage(s);
                view.showContent();
            }
        }, 5));
    }
}
