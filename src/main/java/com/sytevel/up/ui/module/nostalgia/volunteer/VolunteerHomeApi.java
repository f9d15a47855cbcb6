/*
 * Serves the volunteer home screen's activity list, banners, volunteer count and sharing. Each
 * method forwards to a single MallApi call and returns the request state from it.
 */
package com.sytevel.up.ui.module.nostalgia.volunteer;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerActiveBannerListRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerActiveBannerResponse;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.VolunteerActiveListRequest;
import com.sytevel.lib_commom.api.newApi.response.VolunteerHomeDataResponse;
import com.sytevel.lib_commom.api.newApi.response.VolunteerResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

/**
 * 志愿者活动Api
 */
public class VolunteerHomeApi implements BaseModel {
    /**
     * Each instance keeps its own MallApi, separate from the one in VolunteerApi.
     */
    private MallApi requester = new MallApi();


    /**
     * 活动列表
     */
    public IAsyncRequestState getActiveList(VolunteerActiveListRequest request, IAsyncResultCallback<VolunteerHomeDataResponse> callback, Object tag) {
        // The list comes from MallApi.getHometownList as a VolunteerHomeDataResponse.
        return requester.getHometownList(request, callback, tag);
    }

    public IAsyncRequestState getActiveBannerList(VolunteerActiveBannerListRequest request, IAsyncResultCallback<VolunteerActiveBannerResponse> callback, Object tag) {
        // The banners come from MallApi.getVolunteerBanners.
        return requester.getVolunteerBanners(request, callback, tag);
    }

    /**
     * 获取志愿者值
     */
    public IAsyncRequestState getVolunteer(IAsyncResultCallback<VolunteerResponse> callback, Object tag) {
        // Takes no request object; MallApi.getHometownCount is called with only the callback and
        // tag.
        return requester.getHometownCount(callback, tag);
    }

    /**
     * 分享
     */
    public IAsyncRequestState share(CommonShareRequest request, IAsyncResultCallback<String> callback, Object tag) {
        // Uses getCommonShareUrl with a CommonShareRequest, unlike VolunteerApi.share, which uses
        // getShareUrl.
        return requester.getCommonShareUrl(request, callback, tag);
    }



}
