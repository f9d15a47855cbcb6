/*
 * Loads left and right category data through two MallApi calls that share one MallApi created in
 * the constructor. Each call returns the request state and delivers its typed response to the
 * callback.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.goods.request.LeftCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.RightCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class CategoryApi implements BaseModel {
    /**
     * This field is package-private, so other classes in this package can read or replace it. If
     * it were set to null, both calls would throw a NullPointerException.
     */
    MallApi api;
    public  CategoryApi(){
        api=new MallApi();
    }
    /**
     * Forwards to getLeftCategories with no local validation.
     */
    public IAsyncRequestState getLeftCategory(LeftCategoryRequest request, IAsyncResultCallback<LeftCategoryResponse> callback, Object callbackContext){
        return api.getLeftCategories(request, callback, callbackContext);
    }
    /**
     * Forwards to getRightCategories, the same call that RightCategoryApi and SearchApi make.
     */
    public IAsyncRequestState getRightCategory(RightCategoryRequest request, IAsyncResultCallback<RightCategoryResponse> callback, Object callbackContext){
        return api.getRightCategories(request, callback, callbackContext);
    }

}
