/*
 * Loads right category data through getRightCategories on a field-initialised MallApi, the same
 * call CategoryApi and SearchApi use, and returns the request state.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.goods.request.RightCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class RightCategoryApi implements BaseModel {
    private MallApi api=new MallApi();
    /**
     * The RightCategoryResponse reaches the caller only through the callback.
     */
    public IAsyncRequestState getRightCategory(RightCategoryRequest request, IAsyncResultCallback<RightCategoryResponse> callback, Object callbackContext){
        return api.getRightCategories(request, callback, callbackContext);
    }
}
