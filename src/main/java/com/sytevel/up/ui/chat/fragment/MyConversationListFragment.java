/*
 * Conversation screen whose isInputShown returns false, so no input bar is offered.
 */
package com.sytevel.up.ui.chat.fragment;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * 系统消息 / 物流消息列表
 * 只列出该系统会话的消息卡片，没有输入栏
 */
public class MyConversationListFragment extends ConversationFragment {

    @Override
    protected boolean isInputShown() {
        return false;
    }
}
