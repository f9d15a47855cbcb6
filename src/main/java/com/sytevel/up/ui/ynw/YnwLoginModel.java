/*
 * Wraps one MallApi instance and exposes one method per backend call used by the login screen.
 * Each method forwards its request, callback and cookie object unchanged and returns the
 * IAsyncRequestState the API hands back, so the caller can register it.
 */
package com.sytevel.up.ui.ynw;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_commom.api.newApi.request.ThreeMethrodRequest;
import com.sytevel.lib_commom.api.newApi.response.ConfigResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoPriceTempLateResponse;
import com.sytevel.net.YnwLoginRequest;
import com.sytevel.net.YnwLoginResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class YnwLoginModel implements BaseModel {
    /**
     * Created once per model, so every call from the same presenter goes through the same API
     * object.
     */
    private MallApi api;

    public YnwLoginModel() {
        api = new MallApi();
    }

    /**
     * The object argument is passed straight through as the callback cookie; the presenter uses a
     * different integer for each call.
     */
    public IAsyncRequestState loginByYnw(YnwLoginRequest request,
                                         IAsyncResultCallback<YnwLoginResponse> callback,
                                         Object object) {
        return api.ynwLogin(request, callback, object);
    }

    public IAsyncRequestState loginByThreeMethod(ThreeMethrodRequest request,
                                                 IAsyncResultCallback<LoginResponse> callback,
                                                 Object object) {
        return api.openUserLogin(request, callback, object);
    }

    public IAsyncRequestState getToken(getTokenRequest request,
                                       IAsyncResultCallback<GetTokenResponse> callback,
                                       Object object) {
        return api.getChatToken(request, callback, object);
    }

    /**
     * Config and price-template calls take no request object, only the callback and cookie.
     */
    public IAsyncRequestState getConfig(
            IAsyncResultCallback<ConfigResponse> callback,
            Object object) {
        return api.getConfig(callback, object);
    }

    public IAsyncRequestState getPriceTemplate(
            IAsyncResultCallback<ZezoPriceTempLateResponse> callback,
            Object object) {
        return api.getZezoPriceTemplates(callback, object);
    }
}
