/*
 * Fetches banners by handing the request, callback and context to a MallApi created in the
 * constructor, then returns its request state.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.BannerRequest;
import com.sytevel.lib_commom.api.newApi.response.BannerResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class BannerApi implements BaseModel {
    private MallApi api;

    public BannerApi() {
        api = new MallApi();
    }

    /**
     * The BannerResponse reaches the caller only through the callback.
     */
    public IAsyncRequestState getBanners(BannerRequest request, IAsyncResultCallback<BannerResponse> callback, Object callbackContext) {
        return api.getBanners(request, callback, callbackContext);
    }

}
