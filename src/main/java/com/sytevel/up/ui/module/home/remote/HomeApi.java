/*
 * Gathers three home-screen loads behind one MallApi created in the constructor: floor info,
 * banners and icons. Each method hands its request, callback and context to MallApi and returns
 * the request state. None of the three uses another's result, so they can be issued in any order.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.goods.request.HomeInfoRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomeInfoResponse;
import com.sytevel.lib_commom.api.newApi.request.BannerRequest;
import com.sytevel.lib_commom.api.newApi.request.HomeIconRequest;
import com.sytevel.lib_commom.api.newApi.response.BannerResponse;
import com.sytevel.lib_commom.api.newApi.response.HomeIconResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class HomeApi implements BaseModel {

    private MallApi api;

    public HomeApi() {
        api = new MallApi();
    }

    /**
     * Backed by getHomeFloors, with the result delivered as a HomeInfoResponse.
     */
    public IAsyncRequestState getHomeInfo(HomeInfoRequest request, IAsyncResultCallback<HomeInfoResponse> callback, Object callbackContext) {
        return api.getHomeFloors(request, callback, callbackContext);
    }

    //获取banner列表
    public IAsyncRequestState getBanners(BannerRequest request, IAsyncResultCallback<BannerResponse> callback, Object callbackContext) {
        return api.getBanners(request, callback, callbackContext);
    }

    /**
     * Icons come back through the callback as a HomeIconResponse.
     */
    public IAsyncRequestState getHomeIcons(HomeIconRequest request, IAsyncResultCallback<HomeIconResponse> callback, Object callbackContext) {
        return api.getHomeIcons(request, callback, callbackContext);
    }

}
