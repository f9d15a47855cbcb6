/*
 * Promotion message wrapping a single JSON string; the static obtain factory fills content, and
 * afterwards only a getter reads it back.
 */
package com.sytevel.up.ui.chat.systemmessage_2;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 系统消息：活动推广
 * content 为 JSON: {"title":标题, "content":消息体的 JSON}
 */
@MessageTag(value = "GN:SysMsg2", flag = MessageTag.ISCOUNTED)
public class SysTemMessage_2 extends MessageContent {

    private String content;

    public static SysTemMessage_2 obtain(String content) {
        SysTemMessage_2 message = new SysTemMessage_2();
        message.content = content;
        return message;
    }

    public String getContent() {
        return content;
    }
}
