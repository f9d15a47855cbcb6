/*
 * Loads left category data through getLeftCategories on a field-initialised MallApi, which is the
 * same call CategoryApi.getLeftCategory makes.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.goods.request.LeftCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class LeftCategoryApi implements BaseModel {
    /**
     * This field is package-private and not final, so code in the same package can replace it.
     */
    MallApi api = new MallApi();

    public IAsyncRequestState getLeftCategory(LeftCategoryRequest request, IAsyncResultCallback<LeftCategoryResponse> callback, Object callbackContext) {
        return api.getLeftCategories(request, callback, callbackContext);
    }

}
