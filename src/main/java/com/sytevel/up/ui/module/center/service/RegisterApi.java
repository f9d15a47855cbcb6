/*
 * Supports sign-up by forwarding registration, verification code and chat token requests to a
 * MallApi built in the constructor. register reports a LoginResponse, the same type as login, and
 * getToken calls the same getChatToken as LoginApi and SessionApi.
 */
package com.sytevel.up.ui.module.center.service;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.request.RegisterRequest;
import com.sytevel.lib_commom.api.sytevel.user.request.VerifyCodeRequest;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class RegisterApi  implements BaseModel {

    MallApi client;

    public RegisterApi() {
        client = new MallApi();
    }

    /**
     * 注册接口
     */
    public IAsyncRequestState register(RegisterRequest request, IAsyncResultCallback<LoginResponse> callback, Object tag) {
        // Arguments and the returned request state pass through without change.
        return client.register(request, callback, tag);
    }

    /**
     * api接口验证码
     */
    public IAsyncRequestState getVerifyCode(VerifyCodeRequest request, IAsyncResultCallback<String> callback, Object tag) {
        return client.getVerifyCode(request, callback, tag);
    }

    /**
     * 更新融云token
     */
    public IAsyncRequestState getToken(getTokenRequest request, IAsyncResultCallback<GetTokenResponse> callback, Object tag) {
        return client.getChatToken(request, callback, tag);
    }
}
