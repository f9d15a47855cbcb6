/*
 * Forwards each call to one MallApi method and returns the request state unchanged. Callers
 * therefore receive the same handle that MallApi produces, along with their own callback and obj.
 */
package com.sytevel.up.ui.splash;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.RefreshTokenRequest;
import com.sytevel.lib_commom.api.newApi.response.ConfigResponse;
import com.sytevel.lib_commom.api.newApi.response.RefreshTokenResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoPriceTempLateResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class SplashRepository implements BaseModel {
    /**
     * One MallApi per repository, created along with it. SplashActivity creates one repository in
     * each initModel call.
     */
    MallApi api = new MallApi();

    public IAsyncRequestState fetchConfig(IAsyncResultCallback<ConfigResponse> callback, Object obj) {
        return api.getConfig(callback, obj);
    }

    public IAsyncRequestState refreshToken(RefreshTokenRequest request, IAsyncResultCallback<RefreshTokenResponse> callback, Object obj) {
        return api.refreshToken(request, callback, obj);
    }

    public IAsyncRequestState fetchPriceTemplate(IAsyncResultCallback<ZezoPriceTempLateResponse> callback, Object obj) {
        // Price templates map to MallApi's getZezoPriceTemplates.
        return api.getZezoPriceTemplates(callback, obj);
    }

}
