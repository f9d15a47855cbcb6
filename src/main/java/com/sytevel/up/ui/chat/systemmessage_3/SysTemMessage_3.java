/*
 * Logistics-notice message holding one JSON string as content, set through obtain and read through
 * getContent, with no setter in between.
 */
package com.sytevel.up.ui.chat.systemmessage_3;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 系统消息：物流通知
 * content 为 JSON: {"title":标题, "content":消息体的 JSON}
 */
@MessageTag(value = "GN:SysMsg3", flag = MessageTag.ISCOUNTED)
public class SysTemMessage_3 extends MessageContent {

    private String content;

    public static SysTemMessage_3 obtain(String content) {
        SysTemMessage_3 message = new SysTemMessage_3();
        message.content = content;
        return message;
    }

    public String getContent() {
        return content;
    }
}
