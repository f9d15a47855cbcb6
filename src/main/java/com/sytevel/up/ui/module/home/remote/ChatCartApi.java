/*
 * Groups five actions behind one MallApi: adding goods to the cart, getting a chat token, adding a
 * collect entry, fetching a chat shop and building a share link. Each method passes its arguments
 * straight through and returns MallApi's request state. Results come back through the typed
 * callback, and the context object is handed along unchanged.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.newApi.request.AddCollectRequest;
import com.sytevel.lib_commom.api.newApi.request.AddGoodsCarRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;
import com.sytevel.lib_commom.api.newApi.response.UpdataShorcartReponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class ChatCartApi implements BaseModel {
    private MallApi api = new MallApi();

    //加入购物车
    public IAsyncRequestState addToCart(AddGoodsCarRequest request, IAsyncResultCallback<UpdataShorcartReponse> callback, Object callbackContext) {
        return api.addToCart(request, callback, callbackContext);
    }

    /**
     * The request goes to getChatToken. The third argument is named context here but is passed the
     * same way as callbackContext elsewhere.
     */
    public IAsyncRequestState getToken(getTokenRequest request, IAsyncResultCallback<GetTokenResponse> callback, Object context) {
        return api.getChatToken(request, callback, context);
    }

    /**
     * The callback receives a Boolean result from addCollect.
     */
    public IAsyncRequestState addCollect(AddCollectRequest request, IAsyncResultCallback<Boolean> callback, Object context) {
        return api.addCollect(request, callback, context);
    }

    /**
     * shopId is passed as a plain int with no range check.
     */
    public IAsyncRequestState getChatShop(int shopId, IAsyncResultCallback<ChatShopResponse> callback, Object context) {
        return api.getChatShop(shopId, callback, context);
    }
    public IAsyncRequestState share(CommonShareRequest request, IAsyncResultCallback<String> callback, Object callbackContext){
        return api.getCommonShareUrl(request, callback, callbackContext);
    }
}
