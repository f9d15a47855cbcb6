/*
 * Loads a feature-shop content list through FeatureShopApi and shows it on FeatureShopView,
 * showing the loading state first. A null or empty list hides the status layer instead of showing
 * content. Failures go to the no-network state for code 10005, or to the error state otherwise.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.request.FeatureShopContentRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.FeatureShopContentResponse;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.FeatureShopApi;
import com.sytevel.up.ui.module.home.contract.FeatureShopView;

import java.util.List;

public class FeatureShopContentPresenter extends BasePresenter<FeatureShopView, FeatureShopApi> {
    public FeatureShopContentPresenter(String tag, Context context, FeatureShopApi model, FeatureShopView view) {
        super(tag, context, model, view);
    }

    public void loadFeatureShopContent(FeatureShopContentRequest request) {
        view.showLoading();
        view.registerRequestState(model.getFeatureShopContent(request, new IAsyncResultCallback<List<FeatureShopContentResponse>>() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                if (exception.getCode() == 10005) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }

            @Override
            public void onComplete(List<FeatureShopContentResponse> featureShopTitleResponses, Object extra) {
                // showFeatureShopContents only ever receives a non-empty list.
                if (featureShopTitleResponses == null || featureShopTitleResponses.isEmpty()) {
                    view.hideStatus();
                } else {
                    view.showFeatureShopContents(featureShopTitleResponses);
                    view.showContent();
                }
            }
        }, null));
    }
}
