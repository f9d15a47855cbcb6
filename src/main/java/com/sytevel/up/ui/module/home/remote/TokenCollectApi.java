/*
 * Offers chat token retrieval, collect entries, chat shop details and share links through a
 * MallApi built in the constructor. These four methods make the same MallApi calls as the matching
 * ChatCartApi methods, and ChatCartApi also offers addToCart.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.newApi.request.AddCollectRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class TokenCollectApi implements BaseModel {
    private MallApi api;

    public TokenCollectApi() {
        api = new MallApi();
    }

    /**
     * The context is passed unchanged to getChatToken along with the request and callback.
     */
    public IAsyncRequestState getToken(getTokenRequest request, IAsyncResultCallback<GetTokenResponse> callback, Object context) {
        return api.getChatToken(request, callback, context);
    }

    /**
     * The result comes back through the callback as a Boolean.
     */
    public IAsyncRequestState addCollect(AddCollectRequest request, IAsyncResultCallback<Boolean> callback, Object context) {
        return api.addCollect(request, callback, context);
    }

    /**
     * shopId has no range check here.
     */
    public IAsyncRequestState getChatShop(int shopId, IAsyncResultCallback<ChatShopResponse> callback, Object context) {
        return api.getChatShop(shopId, callback, context);
    }
    /**
     * The share URL arrives through the callback as a String.
     */
    public IAsyncRequestState share(CommonShareRequest request, IAsyncResultCallback<String> callback, Object callbackContext){
        return api.getCommonShareUrl(request, callback, callbackContext);
    }
}
