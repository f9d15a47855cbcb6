/*
 * Checks for an app update by forwarding the request to checkAppVersion on a MallApi created in
 * the constructor and returning the request state.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.goods.request.UpdateAppRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.UpdateAppResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class UpdateAppApi implements BaseModel {

    /**
     * This field is package-private and not final, so code in the same package can replace it.
     */
    MallApi api;

    public UpdateAppApi() {
        api = new MallApi();
    }

    /**
     * The UpdateAppResponse reaches the caller only through the callback.
     */
    public IAsyncRequestState checkUpdate(UpdateAppRequest request, IAsyncResultCallback<UpdateAppResponse> callback, Object callbackContext) {
        return api.checkAppVersion(request, callback, callbackContext);
    }
}
