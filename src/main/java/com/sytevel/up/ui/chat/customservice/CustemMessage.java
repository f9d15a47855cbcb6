/*
 * Customer-service card message holding one content string; obtain is the only way shown to set
 * it, and there is no setter afterwards.
 */
package com.sytevel.up.ui.chat.customservice;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 客服卡片消息
 * content 为 CustomServiceMessageModel 的 JSON
 */
@MessageTag(value = "GN:CustemMsg", flag = MessageTag.ISCOUNTED)
public class CustemMessage extends MessageContent {

    private String content;

    public static CustemMessage obtain(String content) {
        CustemMessage message = new CustemMessage();
        message.content = content;
        return message;
    }

    public String getContent() {
        return content;
    }
}
