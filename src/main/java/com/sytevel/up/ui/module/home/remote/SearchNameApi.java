/*
 * Runs goods searches and goods name searches with the same SearchRequest type, both through one
 * field-initialised MallApi.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.SearchRequest;
import com.sytevel.lib_commom.api.newApi.response.SearchNameResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class SearchNameApi implements BaseModel {

    private MallApi api = new MallApi();

    //搜索商品
    public IAsyncRequestState search(SearchRequest request, IAsyncResultCallback<SearchResponse> callback, Object callbackContext) {
        return api.searchGoods(request, callback, callbackContext);
    }

    //搜索商品名称
    public IAsyncRequestState searchName(SearchRequest request, IAsyncResultCallback<SearchNameResponse> callback, Object callbackContext) {
        return api.searchGoodsNames(request, callback, callbackContext);
    }

}
