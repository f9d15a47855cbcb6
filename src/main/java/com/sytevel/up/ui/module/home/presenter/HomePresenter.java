/*
 * Loads the home screen's info, icon entries and banners through HomeApi and forwards each result
 * to HomeView. All three calls are registered through registerRequestState. Home info and banners
 * manage the loading and refresh states, while the icon request changes the view only on success.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.request.HomeInfoRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomeInfoResponse;
import com.sytevel.lib_commom.api.newApi.request.BannerRequest;
import com.sytevel.lib_commom.api.newApi.request.HomeIconRequest;
import com.sytevel.lib_commom.api.newApi.response.BannerResponse;
import com.sytevel.lib_commom.api.newApi.response.HomeIconResponse;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.HomeApi;
import com.sytevel.up.ui.module.home.contract.HomeView;

public class HomePresenter extends BasePresenter<HomeView, HomeApi> {
    public HomePresenter(String tag, Context context, HomeApi model, HomeView view) {
        super(tag, context, model, view);
    }

    /**
     * finishRefresh and showContent run on both paths, so a refresh gesture and the loading state
     * end whatever the outcome. The showLoading flag only decides whether loading is shown at the
     * start.
     */
    public void loadHomeInfo(HomeInfoRequest request, boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        view.registerRequestState(model.getHomeInfo(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onHomeInfoSuccess((HomeInfoResponse) result, tag);
            }

            public void onHomeInfoSuccess(HomeInfoResponse response, Object tag) {
                view.finishRefresh();
                view.showHomeInfo(response);
                view.showContent();
                if (response != null && response.getList() != null && !response.getList().isEmpty()) {

                }
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.finishRefresh();
                view.showContent();
            }
        }, 0));
    }

    /**
     * No loading is shown for the icons, and a failure leaves the view untouched.
     */
    public void loadHomeIcons(HomeIconRequest request) {
        view.registerRequestState(model.getHomeIcons(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onHomeIconSuccess((HomeIconResponse) result, tag);
            }

            public void onHomeIconSuccess(HomeIconResponse response, Object tag) {
                view.showHomeIcons(response);
            }

            @Override
            public void onError(NetworkException e, Object tag) {

            }
        }, 2));
    }

    /**
     * Shows the loading state. Both paths clear it with showContent, on success before the
     * banners are shown, so the loading that showBanners starts for the home info stays.
     */
    public void loadBanners(BannerRequest request) {
        view.showLoading();
        view.registerRequestState(model.getBanners(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onBannerSuccess((BannerResponse) result, tag);
            }

            public void onBannerSuccess(BannerResponse response, Object tag) {
                view.showContent();
                view.showBanners(response);
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
            }
        }, 0));
    }
}
