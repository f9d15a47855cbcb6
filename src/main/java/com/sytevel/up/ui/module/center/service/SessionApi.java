/*
 * Gathers the MallApi calls of a login session: verification code, password login, chat token,
 * third-party login and account check. Every method forwards request, callback and tag to the
 * MallApi created in the constructor and returns its IAsyncRequestState, keeping no state of its
 * own between calls.
 */
package com.sytevel.up.ui.module.center.service;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.request.LoginRequest;
import com.sytevel.lib_commom.api.sytevel.user.request.VerifyCodeRequest;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_commom.api.newApi.request.ThreeMethrodRequest;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class SessionApi implements BaseModel {

    MallApi client;

    public SessionApi() {
        client = new MallApi();
    }

    /**
     * 获取验证码接口
     */
    public IAsyncRequestState getVerifyCode(VerifyCodeRequest request, IAsyncResultCallback<String> callback, Object tag) {
        return client.getVerifyCode(request, callback, tag);
    }

    /**
     * 发送登录请求
     */
    public IAsyncRequestState login(LoginRequest request, IAsyncResultCallback<LoginResponse> callback, Object tag) {
        // login and thirdPartyLogin both report a LoginResponse, so callers can handle either with
        // the same callback type.
        return client.login(request, callback, tag);
    }

    /**
     * 更新融云token
     */
    public IAsyncRequestState getToken(getTokenRequest request, IAsyncResultCallback<GetTokenResponse> callback, Object tag) {
        return client.getChatToken(request, callback, tag);
    }

    /**
     * 第三方授权登录
     */
    public IAsyncRequestState thirdPartyLogin(ThreeMethrodRequest request, IAsyncResultCallback<LoginResponse> callback, Object tag) {
        return client.openUserLogin(request,callback,tag);
    }

    /**
     * 检查账号可用
     */
    public IAsyncRequestState checkAccount(String request, IAsyncResultCallback<Boolean> callback, Object tag) {
        // Although it shares its name with LoginApi.checkAccount, this calls checkOpenUser, so the
        // two classes send account checks to different MallApi methods.
        return client.checkOpenUser(request,callback,tag);
    }

}
