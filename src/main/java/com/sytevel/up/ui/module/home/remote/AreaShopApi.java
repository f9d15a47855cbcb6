/*
 * Wraps three MallApi calls for an area shop: its detail, a goods search and a share link. The
 * MallApi is built when the field is initialised, so every instance has one before any method
 * runs. Each method passes its request, callback and context straight through and returns the
 * resulting request state.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.goods.request.AreaShopDeatailRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopDetailResponse;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodSearchRequest;
import com.sytevel.lib_commom.api.newApi.response.SearchAreaShopResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

import java.util.List;

public class AreaShopApi implements BaseModel {
    private MallApi api = new MallApi();

    public IAsyncRequestState getAreaShopDetail(AreaShopDeatailRequest request, IAsyncResultCallback<AreaShopDetailResponse> callback, Object callbackContext) {
        return api.getAreaShopDetail(request, callback, callbackContext);
    }

    /**
     * Delegates to searchAreaShops, and the callback gets a List of SearchAreaShopResponse rather
     * than a single object.
     */
    public IAsyncRequestState searchShopGoods(ShopGoodSearchRequest request, IAsyncResultCallback<List<SearchAreaShopResponse>> callback, Object callbackContext) {
        return api.searchAreaShops(request, callback, callbackContext);
    }
    /**
     * The share URL arrives as a String through the callback.
     */
    public IAsyncRequestState share(CommonShareRequest request, IAsyncResultCallback<String> callback, Object callbackContext){
        return api.getCommonShareUrl(request, callback, callbackContext);
    }

}
