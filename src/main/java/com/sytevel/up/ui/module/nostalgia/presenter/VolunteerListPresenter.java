/*
 * Drives a volunteer home list built from a paged activity list, a banner list, a count passed to
 * showStatus and a share request. Successful list and banner responses are written to
 * VolunteerCache, and the error callbacks read that cache back, so an earlier success changes how
 * a later failure looks. The refresh flag decides whether a failure with no cache replaces the
 * page with an error view or only shows a toast. Code 10005 is treated throughout as a lost
 * connection.
 */
package com.sytevel.up.ui.module.nostalgia.presenter;

import android.content.Context;

import com.greendao.dblib.cache.VolunteerCache;
import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerActiveBannerListRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerActiveBannerResponse;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.VolunteerActiveListRequest;
import com.sytevel.lib_commom.api.newApi.response.VolunteerHomeDataResponse;
import com.sytevel.lib_commom.api.newApi.response.VolunteerResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.nostalgia.view.VolunteerHomeView;
import com.sytevel.up.ui.module.nostalgia.volunteer.VolunteerHomeApi;

/**
 * The class has no fields of its own, so any state that outlives a call lives in VolunteerCache.
 */
public class VolunteerListPresenter extends BasePresenter<VolunteerHomeView,VolunteerHomeApi> {

    public VolunteerListPresenter(String tag, Context context, VolunteerHomeApi volunteerHomeApi, VolunteerHomeView volunteerHomeView) {
        super(tag, context, volunteerHomeApi, volunteerHomeView);
    }

    /**
     * refresh is final so both callbacks can read it, and it controls the empty view on a null
     * result and the full-page error views.
     */
    public void loadList(int page,int pageSize,final boolean refresh){
        VolunteerActiveListRequest volunteerActiveListRequest = new VolunteerActiveListRequest();
        volunteerActiveListRequest.setPage(page);
        volunteerActiveListRequest.setPageSize(pageSize);
        view.registerRequestState(model.getActiveList(volunteerActiveListRequest, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object o, Object o1) {
                onListLoaded((VolunteerHomeDataResponse) o,o1);
            }

            public void onListLoaded(VolunteerHomeDataResponse homeDataResponse, Object o) {
                // A null response shows the empty page only on a refresh. On any other load it
                // is shown like any other, but never saved over the cached home data.
                if(refresh && homeDataResponse == null){
                    view.showEmptyView();
                }else {
                    view.showHomeData(homeDataResponse);
                    view.hideLoading();
                    view.finishRefresh();
                    // Each non-null success overwrites the cached home data, which onError checks.
                    if(homeDataResponse != null){
                        VolunteerCache.saveHomeData(homeDataResponse);
                    }
                }
            }


            @Override
            public void onError(NetworkException e, Object o) {
                // With cached data available, only the loading state is cleared
                if(VolunteerCache.getHomeData() != null){
                        view.hideLoading();
                        view.finishRefresh();
                    }else {
                        // Without cache, the code and refresh pick the outcome: 10005 on a refresh
                        // shows the no-network view, 10005 on a later page only toasts, and any
                        // other code shows the error view on refresh or a generic toast otherwise.
                        view.hideLoading();
                        view.finishRefresh();
                        // 10005: network connection lost
                        if(e.getCode() == 10005){
                            if(refresh){
                                view.showNoNetwork();
                            }else {
                                ToastUtils.showToast(context,"网络已断开");
                            }
                        }else {
                            if(refresh) {
                                view.showError();
                            }else {
                                ToastUtils.showToast(context,"网络错误");
                            }
                        }
                 }
            }
        },"乡筹列表"));
    }


    /**
     * The type string is sent as is, and loading shown here is cleared only on the no-cache error
     * path, since the success path never calls hideLoading.
     */
    public void loadBanner(){
        view.showLoading();
        VolunteerActiveBannerListRequest volunteerActiveBannerListRequest = new VolunteerActiveBannerListRequest();
        volunteerActiveBannerListRequest.setType("HOMERAISE");
        view.registerRequestState(model.getActiveBannerList(volunteerActiveBannerListRequest, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object o, Object o1) {
                onBannerLoaded((VolunteerActiveBannerResponse) o,o1);
            }

            public void onBannerLoaded(VolunteerActiveBannerResponse banners, Object o) {
                // A response counts only with a non-empty contents list, so this path never caches
                // an empty or null banner list.
                if (banners != null && banners.getContents() != null && banners.getContents().size() != 0) {
                    view.showBanner(banners);
                    VolunteerCache.saveBanner(banners);
                } else {
                    // A null response, missing contents or an empty list all end in the empty
                    // view.
                    view.showEmptyView();
                }
            }

            @Override
            public void onError(NetworkException e, Object o) {
                // Fall back to the cached banners when the request fails
                VolunteerActiveBannerResponse bannersResponse = VolunteerCache.getBanner();
                    if (bannersResponse != null && bannersResponse.getContents() != null && bannersResponse.getContents().size() > 0) {
                        view.showBanner(bannersResponse);
                    } else {
                            // The cached copy passed the same non-empty test above, and when it
                            // fails that test loading is cleared and the code picks the no-network
                            // or error view.
                            view.hideLoading();
                            if(e.getCode() == 10005){
                                view.showNoNetwork();
                            }else {
                                view.showError();
                            }
                    }
            }
        },Integer.valueOf(0)));
    }

    /**
     * No request object is built, and the model call receives only the callback and the trailing
     * value.
     */
    public void loadCount(){
        view.registerRequestState(model.getVolunteer( new IAsyncResultCallback() {
            @Override
            public void onComplete(Object o, Object o1) {
                onCountLoaded((VolunteerResponse) o,o1);
            }

            public void onCountLoaded(VolunteerResponse response, Object o) {
                // A null response changes nothing on screen, not even the loading state, while an
                // error clears loading without any message.
                if(response != null){
                    view.showStatus(response.getCount());
                    view.hideLoading();
                }
            }

            @Override
            public void onError(NetworkException e, Object o) {
                view.hideLoading();
            }
        },Integer.valueOf(0)));
    }


    /**
     * The caller supplies the full share request, so this method only manages loading and routes
     * the result string.
     */
    public void share(CommonShareRequest request){
        view.showLoading();
        view.registerRequestState(model.share(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object o, Object o1) {
                onShareResultLoaded((String) o,o1);
            }

            // The URL is passed on without a null check, so showMessage4 has to accept null.
            public void onShareResultLoaded(String shareResult, Object o) {
               view.showMessage4(shareResult);
               view.hideLoading();
            }

            @Override
            public void onError(NetworkException e, Object o) {
                view.hideLoading();
                // On failure the loading state is cleared and a toast is chosen by code 10005;
                // showMessage4 is not called.
                if(e.getCode() == 10005){
                    ToastUtils.showToast(context,"网络已断开");
                }else {
                    ToastUtils.showToast(context,"网络错误");
                }
            }
        },Integer.valueOf(4)));
    }
}
