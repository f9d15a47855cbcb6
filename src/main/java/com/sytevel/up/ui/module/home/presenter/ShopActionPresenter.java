/*
 * Handles shop actions behind ChatView through ChatCartApi: adding to the cart, getting a chat
 * token, following, loading chat shop data and sharing. Each method hides loading or leaves it
 * alone, starts one request, and forwards the result to a matching view method. Cart and share
 * calls register with view.registerRequestState, while token, follow and chat-shop calls go to
 * BaseActivityLifecycleCallbacks.putCall under the tag.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.newApi.request.AddCollectRequest;
import com.sytevel.lib_commom.api.newApi.request.AddGoodsCarRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;
import com.sytevel.lib_commom.api.newApi.response.UpdataShorcartReponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.contract.ChatView;
import com.sytevel.up.ui.module.home.remote.ChatCartApi;

public class ShopActionPresenter extends BasePresenter<ChatView, ChatCartApi> {

    public ShopActionPresenter(String tag, Context context, ChatCartApi model, ChatView view) {
        super(tag, context, model, view);
    }

    //添加到购物车
    public void addToCart(AddGoodsCarRequest addGoodsCarRequest) {
        // The loading state is hidden, not shown, before the request, and a failure only restores
        // content with no message.
        view.hideLoading();
        view.registerRequestState(model.addToCart(addGoodsCarRequest, new IAsyncResultCallback<UpdataShorcartReponse>() {
            @Override
            public void onComplete(UpdataShorcartReponse s, Object extra) {
                view.showCartUpdate(s);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                view.showContent();
            }
        }, 1));
    }

    //获取token
    public void loadChatToken(getTokenRequest getTokenRequest) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.getToken(getTokenRequest, new IAsyncResultCallback<GetTokenResponse>() {
            @Override
            public void onComplete(GetTokenResponse s, Object extra) {
                // Content is shown before the token is handed over, the reverse order of the cart
                // callback.
                view.showContent();
                view.showChatToken(s);
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                view.showContent();

            }
        }, 2));
    }

    //收藏
    public void addCollect(AddCollectRequest addCollectRequest) {
        view.hideLoading();
        // The Boolean result goes straight to showFollowState; a failure makes no showFollowState
        // call and only restores content.
        BaseActivityLifecycleCallbacks.putCall(tag, model.addCollect(addCollectRequest, new IAsyncResultCallback<Boolean>() {
            @Override
            public void onComplete(Boolean s, Object extra) {
                view.showContent();
                view.showFollowState(s);

            }

            @Override
            public void onError(NetworkException e, Object extra) {
                view.showContent();

            }
        }, 3));

    }

    public void loadChatShop(int shopId){
        // No loading or content state is touched here, and errors are ignored, so on failure the
        // chat shop data simply never arrives.
        BaseActivityLifecycleCallbacks.putCall(tag, model.getChatShop(shopId, new IAsyncResultCallback<ChatShopResponse>() {
            @Override
            public void onComplete(ChatShopResponse chatShopResponse, Object extra) {
                view.showChatShop(chatShopResponse);
            }

            @Override
            public void onError(NetworkException e, Object extra) {

            }
        }, 4));
    }

    //分享件
    public void shareGoods(CommonShareRequest commonShareRequest) {
        view.hideLoading();
        // Success hands the returned text to showChatMessage; failures toast the disconnected
        // message for 10005 and a generic network error otherwise.
        view.registerRequestState(model.share(commonShareRequest, new IAsyncResultCallback<String>() {
            @Override
            public void onComplete(String message, Object extra) {
                view.showChatMessage(message);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                view.showContent();
                if (e.getCode() == 10005) {
                    ToastUtils.showToast(context, "网络已断开");
                } else ToastUtils.showToast(context, "网络错误");
            }
        }, 5));
    }
}
