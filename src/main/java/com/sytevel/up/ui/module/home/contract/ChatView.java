/*
 * Declares the same token, shop and follow-state callbacks as ChatRoomView, with its own text
 * message callback and a cart-update callback added.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;
import com.sytevel.lib_commom.api.newApi.response.UpdataShorcartReponse;

public interface ChatView extends BaseView {
    void showChatToken(GetTokenResponse response);   // 获取Token

    void showChatShop(ChatShopResponse response);    // 获取商铺信息

    /**
     * Boolean is boxed, so an implementer can receive null as well as true or false.
     */
    void showFollowState(Boolean isFollow);        // 改变关注状态

    void showChatMessage(String msg);

    /**
     * Receives the UpdataShorcartReponse response object directly.
     */
    void showCartUpdate(UpdataShorcartReponse body);
}
