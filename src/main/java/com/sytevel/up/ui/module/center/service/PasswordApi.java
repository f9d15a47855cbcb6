/*
 * Backs password reset: fetching a verification code and submitting the reset, both forwarded
 * unchanged to a MallApi built in the constructor, with its request state returned to the caller.
 */
package com.sytevel.up.ui.module.center.service;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.user.request.VerifyCodeRequest;
import com.sytevel.lib_commom.api.newApi.response.FindPasswordRequest;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class PasswordApi implements BaseModel {

    MallApi client;

    public PasswordApi() {
        client = new MallApi();
    }


    /**
     * 重置密码
     */
    public IAsyncRequestState resetPassword(FindPasswordRequest req, IAsyncEmptyCallback callback, Object tag) {
        // Uses the empty callback type, so no response body type is declared for the reset.
        return client.resetPassword(req, callback, tag);
    }

    /**
     * 获取验证码接口
     */
    public IAsyncRequestState getVerifyCode(VerifyCodeRequest request, IAsyncResultCallback<String> callback, Object tag) {
        return client.getVerifyCode(request, callback, tag);
    }
}
