/*
 * Forwards user-data requests from UserDataPresenter to a MallApi instance. Each method passes its
 * arguments unchanged to one MallApi call and returns that call's IAsyncRequestState, which the
 * presenter registers. The tag argument is passed through as given.
 */
package com.sytevel.up.ui;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.GetShopByUserResponse;
import com.sytevel.lib_commom.api.newApi.response.UserInfoResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

/**
 * 用户数据数据层，封装对 MallApi 的调用。
 * 提供 Token 获取、商家查询、用户信息获取、分享请求。
 */
public class UserDataRepository implements BaseModel {

    /**
     * One MallApi per repository, created when the repository is constructed and shared by all
     * four requests.
     */
    MallApi apiClient = new MallApi();

    /** 请求 IM Token */
    public IAsyncRequestState requestToken(getTokenRequest getTokenRequest,
                                            IAsyncResultCallback<GetTokenResponse> callback,
                                            Object tag) {
        // Returns the request state of the chat-token call so the presenter can register it under
        // its tag.
        return apiClient.getChatToken(getTokenRequest, callback, tag);
    }

    /**
     * 请求用户所属商家信息
     * @param userId 用户 ID
     */
    public IAsyncRequestState requestShopByUser(int userId,
                                                 IAsyncResultCallback<GetShopByUserResponse> callback,
                                                 Object tag) {
        // The callback receives the shop lookup result; the presenter's callback turns a failure
        // into a null response.
        return apiClient.getShopByUser(userId, callback, tag);
    }

    /** 请求用户信息 */
    public IAsyncRequestState requestUserInfo(int shopUserId,
                                               IAsyncResultCallback<UserInfoResponse> callback,
                                               Object tag) {
        // The presenter passes its userId here as shopUserId.
        return apiClient.getUserInfo(shopUserId, callback, tag);
    }

    /**
     * 请求分享内容
     * @param commonShareRequest 分享请求参数
     */
    public IAsyncRequestState requestShare(CommonShareRequest commonShareRequest,
                                            IAsyncResultCallback<String> callback,
                                            Object tag) {
        // The share result reaches the callback as a plain String.
        return apiClient.getCommonShareUrl(commonShareRequest, callback, tag);
    }
}
