/*
 * Drives a chat room screen through TokenCollectApi: fetching a chat token, adding a collect
 * entry, loading a chat shop and requesting share text. The first three calls are registered with
 * BaseActivityLifecycleCallbacks.putCall under the presenter's tag, while share goes through the
 * view's registerRequestState. Each callback casts the raw result and forwards it to one
 * ChatRoomView method. The methods that show loading clear it with showContent on both success and
 * failure.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.newApi.request.AddCollectRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.TokenCollectApi;
import com.sytevel.up.ui.module.home.contract.ChatRoomView;

public class ChatSharePresenter extends BasePresenter<ChatRoomView, TokenCollectApi> {

    public ChatSharePresenter(String tag, Context context, TokenCollectApi model, ChatRoomView view) {
        super(tag, context, model, view);
    }

    /**
     * Loading is cleared before the token response reaches the view, so showChatToken runs with
     * the content state already shown. A failure only clears loading and shows no message.
     */
    public void getToken(getTokenRequest request) {
        view.showLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.getToken(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onTokenReceived((GetTokenResponse) result, tag);
            }

            public void onTokenReceived(GetTokenResponse response, Object tag) {
                view.showContent();
                view.showChatToken(response);
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
            }
        }, 2));
    }


    /**
     * The Boolean result goes straight to showFollowState, so a null result reaches the view as
     * null. A failure only clears loading.
     */
    public void addCollect(AddCollectRequest request) {
        view.showLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.addCollect(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onFollowSuccess((Boolean) result, tag);
            }

            public void onFollowSuccess(Boolean isIn, Object tag) {
                view.showContent();
                view.showFollowState(isIn);
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
            }
        }, 3));
    }

    /**
     * No loading indicator is shown for this request, and on failure nothing in the view changes.
     */
    public void loadChatShop(int store_id) {
        BaseActivityLifecycleCallbacks.putCall(tag, model.getChatShop(store_id, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onChatShopSuccess((ChatShopResponse) result, tag);
            }

            public void onChatShopSuccess(ChatShopResponse response, Object tag) {
                view.showChatShop(response);
            }

            @Override
            public void onError(NetworkException e, Object tag) {

            }
        }, 4));
    }

    /**
     * On failure the screen stays on its content and only a toast is shown: error code 10005 gives
     * one text and every other code gives the other.
     */
    public void share(CommonShareRequest request) {
        view.showLoading();
        view.registerRequestState(model.share(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onShareSuccess((String) result, tag);
            }

            public void onShareSuccess(String response, Object tag) {
                view.showChatRoomMessage(response);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
                if (e.getCode() == 10005) {
                    ToastUtils.showToast(context, "网络已断开");
                } else {
                    ToastUtils.showToast(context, "网络错误");
                }
            }
        }, 4));
    }
}
