/*
 * Extends BaseView with chat callbacks for a token, shop data, follow state and a plain text
 * message.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;

public interface ChatRoomView extends BaseView {
    void showChatToken(GetTokenResponse response);   // 获取Token

    void showChatShop(ChatShopResponse response);    // 获取商铺信息

    /**
     * Boolean is boxed, so null can arrive besides true or false.
     */
    void showFollowState(Boolean isFollow);        // 改变关注状态

    void showChatRoomMessage(String msg);
}
