/*
 * Connects UserDataRepository requests to UserDataView callbacks. Each public method hands the
 * repository an anonymous callback that forwards the result to the view, using the tag, context,
 * model and view fields inherited from BasePresenter. The first three requests are registered with
 * BaseActivityLifecycleCallbacks under the presenter's tag, while the share request goes to the
 * view through registerRequestState. Failures are handled differently by each call: token shows
 * content, shop reports null, user info does nothing, and share shows a toast.
 */
package com.sytevel.up.ui;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.GetShopByUserResponse;
import com.sytevel.lib_commom.api.newApi.response.UserInfoResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;

/**
 * 用户数据表示层，协调 UserDataRepository 与 UserDataView。
 * 提供 token 获取、商家查询、用户信息、分享功能。
 */
public class UserDataPresenter extends BasePresenter<UserDataView, UserDataRepository> {

    /**
     * The base class keeps these as the tag, context, model and view fields used by every request
     * below.
     */
    public UserDataPresenter(String tag, Context context, UserDataRepository model, UserDataView view) {
        super(tag, context, model, view);
    }

    /**
     * 获取 IM Token
     * @param getTokenRequest 请求参数
     * @param requestType    回调时原样传回给视图
     */
    public void fetchToken(getTokenRequest getTokenRequest, int requestType) {
        // The loading view is hidden before the token request is sent.
        view.hideLoading();
        // The request state from the repository is stored under this presenter's tag.
        BaseActivityLifecycleCallbacks.putCall(tag,
                model.requestToken(getTokenRequest, new IAsyncResultCallback<GetTokenResponse>() {
                    @Override
                    public void onComplete(GetTokenResponse getTokenResponse, Object o) {
                        handleResponse(getTokenResponse, o);
                    }

                    public void handleResponse(GetTokenResponse getTokenResponse, Object o) {
                        // requestType comes back unchanged, so one view can tell apart callers
                        // that share this callback.
                        view.onTokenLoaded(getTokenResponse, requestType);
                    }

                    @Override
                    public void onError(NetworkException e, Object o) {
                        // On failure the view only returns to its content state; onTokenLoaded is
                        // not called.
                        view.showContent();
                    }
                }, 0));
    }

    /**
     * 获取用户所属商家信息，失败时以 null 回调
     * @param userId 用户 ID
     */
    public void fetchShop(int userId) {
        BaseActivityLifecycleCallbacks.putCall(tag,
                model.requestShopByUser(userId, new IAsyncResultCallback<GetShopByUserResponse>() {
                    @Override
                    public void onComplete(GetShopByUserResponse getMyAuthbasicsResponse, Object o) {
                        handleResponse(getMyAuthbasicsResponse, o);
                    }

                    public void handleResponse(GetShopByUserResponse getMyAuthbasicsResponse, Object o) {
                        // The caller's userId is echoed back so the view can match the response to
                        // its request.
                        view.onShopLoaded(getMyAuthbasicsResponse, userId);
                    }

                    @Override
                    public void onError(NetworkException e, Object o) {
                        // Failure arrives through the same callback with a null response, so
                        // onShopLoaded must handle null.
                        view.onShopLoaded(null, userId);
                    }
                }, 0));
    }

    /**
     * 获取用户信息
     * @param userId 用户 ID
     */
    public void fetchUserInfo(int userId) {
        BaseActivityLifecycleCallbacks.putCall(tag,
                model.requestUserInfo(userId, new IAsyncResultCallback<UserInfoResponse>() {
                    @Override
                    public void onComplete(UserInfoResponse userInfoResponse, Object o) {
                        handleResponse(userInfoResponse, o);
                    }

                    public void handleResponse(UserInfoResponse userInfoResponse, Object o) {
                        // Only success reaches the view; the empty onError below means a failed
                        // lookup sends no callback at all.
                        view.onUserInfoLoaded(userInfoResponse);
                    }

                    @Override
                    public void onError(NetworkException e, Object o) {
                        // 静默失败
                    }
                }, 0));
    }

    /** 提交分享请求 */
    public void submitShare(CommonShareRequest commonShareRequest) {
        view.hideLoading();
        // Unlike the other calls, the state goes to the view through registerRequestState. The request
        // tag is 4 here, where the others pass 0.
        view.registerRequestState(model.requestShare(commonShareRequest,
                new IAsyncResultCallback<String>() {
                    @Override
                    public void onComplete(String data, Object o) {
                        handleResponse(data, o);
                    }

                    public void handleResponse(String data, Object o) {
                        view.onShareSuccess(data);
                        // The view gets the share data first and then switches to its content
                        // state.
                        view.showContent();
                    }

                    @Override
                    public void onError(NetworkException e, Object o) {
                        view.showContent();
                        // Only error code 10005 gets the disconnected message; every other code
                        // shows the generic network error.
                        if (e.getCode() == 10005) {
                            ToastUtils.showToast(context, "网络已断开");
                        } else {
                            ToastUtils.showToast(context, "网络错误");
                        }
                    }
                }, 4));
    }
}
