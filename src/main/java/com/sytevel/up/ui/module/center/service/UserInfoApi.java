/*
 * Reads user data through a MallApi built in the constructor: full user info for an int argument,
 * and a count summary that takes no request.
 */
package com.sytevel.up.ui.module.center.service;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.response.UserCountResponse;
import com.sytevel.lib_commom.api.newApi.response.UserInfoResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class UserInfoApi implements BaseModel {

    MallApi client;

    public UserInfoApi() {
        client = new MallApi();
    }

    /**
     * 获取用户信息
     */
    public IAsyncRequestState getUserInfo(int request,IAsyncResultCallback<UserInfoResponse> callback, Object tag) {
        // The int is forwarded as it is, with no check made here.
        return client.getUserInfo(request,callback, tag);
    }

    /**
     * 获取客户预览信息
     */
    public IAsyncRequestState getUserCount(IAsyncResultCallback<UserCountResponse> callback, Object tag) {
        return client.getUserCount(callback, tag);
    }
}
