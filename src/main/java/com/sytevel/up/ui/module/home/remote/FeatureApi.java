/*
 * Serves a feature area through one MallApi set in the constructor, covering a title list, content
 * chosen by a FeatureRightContentRequest, and a share link. Each method forwards its arguments and
 * returns the request state, and responses arrive through the callback.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.FeatureRightContentRequest;
import com.sytevel.lib_commom.api.newApi.response.FeatureShopLeftTitleResponse;
import com.sytevel.lib_commom.api.newApi.response.FeatureShopRightContentResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class FeatureApi implements BaseModel {
    MallApi api;
    public FeatureApi(){
        api=new MallApi();
    }
    /**
     * Takes no request object, so getSpecialDistrictTitles is called with only the callback and
     * context.
     */
    public IAsyncRequestState getFeatureShopTitles(IAsyncResultCallback<FeatureShopLeftTitleResponse> callback, Object callbackContext){
        return api.getSpecialDistrictTitles(callback,callbackContext);
    }
    /**
     * Maps onto getSpecialDistrictContent, and the callback receives a
     * FeatureShopRightContentResponse.
     */
    public IAsyncRequestState getFeatureRightContent(FeatureRightContentRequest request, IAsyncResultCallback<FeatureShopRightContentResponse> callback, Object callbackContext){
        return api.getSpecialDistrictContent(request,callback,callbackContext);
    }
    public IAsyncRequestState share(CommonShareRequest request, IAsyncResultCallback<String> callback, Object callbackContext){
        return api.getCommonShareUrl(request, callback, callbackContext);
    }
}
