/*
 * Fetches feature shop content through MallApi.getVenues, and the callback receives a List of
 * FeatureShopContentResponse items.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.goods.request.FeatureShopContentRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.FeatureShopContentResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

import java.util.List;

public class FeatureShopApi implements BaseModel {
    private MallApi api = new MallApi();

    /**
     * The lower-case callbackcontext parameter is passed unchanged as the context argument.
     */
    public IAsyncRequestState getFeatureShopContent(FeatureShopContentRequest request, IAsyncResultCallback<List<FeatureShopContentResponse>> callback, Object callbackcontext) {
        return api.getVenues(request, callback, callbackcontext);
    }


}
