/*
 * Fetches the user's profile and user counts from UserInfoApi and hands each to CenterView. The
 * two loads are independent: each registers its own call under the presenter's tag, and each calls
 * showContent before passing its result on. Neither makes a loading call beforehand.
 */
package com.sytevel.up.ui.module.center.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.response.UserCountResponse;
import com.sytevel.lib_commom.api.newApi.response.UserInfoResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.center.service.UserInfoApi;
import com.sytevel.up.ui.module.center.view.CenterView;

public class UserInfoPresenter extends BasePresenter<CenterView,UserInfoApi> {

    public UserInfoPresenter(String tag, Context context, UserInfoApi model, CenterView centerView) {
        super(tag, context, model, centerView);
    }


    /**
     * usertyp is passed to getUserInfo unchanged; unlike loadUserCount, this load shows the
     * exception message on failure.
     */
    public void loadUserInfo(int usertyp) {
        BaseActivityLifecycleCallbacks.putCall(tag, model.getUserInfo(usertyp, new IAsyncResultCallback<UserInfoResponse>() {
            @Override
            public void onComplete(UserInfoResponse userInfoResponse, Object userData) {
                handleUserInfo(userInfoResponse,userData);
            }

            private void handleUserInfo(UserInfoResponse userInfoResponse, Object userData) {
                // showContent comes before showUserInfo, and the response is forwarded without a
                // null check.
                view.showContent();
                view.showUserInfo(userInfoResponse);
            }

            @Override
            public void onError(NetworkException e, Object userData) {
                view.showContent();
                ToastUtils.showToast(context, e.getMessage());
            }
        }, 0));
    }

    public void loadUserCount() {
        BaseActivityLifecycleCallbacks.putCall(tag, model.getUserCount(new IAsyncResultCallback<UserCountResponse>() {
            @Override
            public void onComplete(UserCountResponse userCountResponse, Object userData) {
                handleUserCount(userCountResponse,userData);
            }

            private void handleUserCount(UserCountResponse userCountResponse, Object userData) {
                view.showContent();
                view.showUserCount(userCountResponse);
            }

            @Override
            public void onError(NetworkException e, Object userData) {
                // A failed count load only calls showContent, with no toast and no showUserCount
                // call.
                view.showContent();
            }
        }, 0));
    }
}
