/*
 * Pairs a right category lookup with a keyword goods search on one field-initialised MallApi. Each
 * call returns the request state and delivers its response to the callback.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.goods.request.RightCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.lib_commom.api.newApi.request.SearchRequest;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class SearchApi implements BaseModel {
    private MallApi api = new MallApi();

    /**
     * Makes the same getRightCategories call as RightCategoryApi.getRightCategory.
     */
    public IAsyncRequestState getRightCategory(RightCategoryRequest request, IAsyncResultCallback<RightCategoryResponse> callback, Object callbackContext) {
        return api.getRightCategories(request, callback, callbackContext);
    }

    //搜索关键字
    public IAsyncRequestState search(SearchRequest request, IAsyncResultCallback<SearchResponse> callback, Object callbackContext) {
        return api.searchGoods(request, callback, callbackContext);
    }
}
