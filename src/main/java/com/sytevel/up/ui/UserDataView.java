package com.sytevel.up.ui;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.newApi.response.GetShopByUserResponse;
import com.sytevel.lib_commom.api.newApi.response.UserInfoResponse;

/**
 * 用户数据视图接口，回调数据加载结果。
 */
public interface UserDataView extends BaseView {

    /** Token 加载成功回调 */
    void onTokenLoaded(GetTokenResponse response, int requestType);

    /**
     * 商家信息加载回调
     * @param response 商家信息，请求失败时为 null
     * @param userId   请求时传入的用户 ID
     */
    void onShopLoaded(GetShopByUserResponse response, int userId);

    /** 用户信息加载成功回调 */
    void onUserInfoLoaded(UserInfoResponse response);

    /** 分享请求成功回调 */
    void onShareSuccess(String response);
}
