/*
 * Collects the MallApi calls a login screen uses: third-party login, verification code, account
 * check and chat token refresh. Each method forwards request, callback and tag to a MallApi
 * created in the constructor and returns its request state; nothing is kept between calls.
 */
package com.sytevel.up.ui.module.center.service;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.request.VerifyCodeRequest;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_commom.api.newApi.request.ThreeMethrodRequest;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class LoginApi implements BaseModel {

    MallApi client;

    public LoginApi() {
        client = new MallApi();
    }

    /**
     * Third-party login reports the same LoginResponse type as the password login in SessionApi,
     * so both can share one callback type.
     */
    public IAsyncRequestState thirdPartyLogin(ThreeMethrodRequest request, IAsyncResultCallback<LoginResponse> callback, Object tag) {
        return client.openUserLogin(request,callback,tag);
    }
    /**
     * 获取验证码接口
     */
    public IAsyncRequestState getVerifyCode(VerifyCodeRequest request, IAsyncResultCallback<String> callback, Object tag) {
        return client.getVerifyCode(request, callback, tag);
    }

    /**
     * 检查账号可用
     */
    public IAsyncRequestState checkAccount(String request, IAsyncResultCallback<Boolean> callback, Object tag) {
        // The account arrives as a plain String and goes to checkAccount; the SessionApi method of
        // the same name calls checkOpenUser instead.
        return client.checkAccount(request,callback,tag);
    }

    /**
     * 更新融云token
     */
    public IAsyncRequestState getToken(getTokenRequest request, IAsyncResultCallback<GetTokenResponse> callback, Object tag) {
        return client.getChatToken(request, callback, tag);
    }
}
