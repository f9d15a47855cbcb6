/*
 * Order-notice message wrapping a single JSON string as content; obtain is the only shown setter,
 * so content is fixed once the message is built.
 */
package com.sytevel.up.ui.chat.systemmessage_1;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 系统消息：订单通知
 * content 为 JSON: {"title":标题, "content":消息体的 JSON}
 */
@MessageTag(value = "GN:SysMsg1", flag = MessageTag.ISCOUNTED)
public class SysTemMessage_1 extends MessageContent {

    private String content;

    public static SysTemMessage_1 obtain(String content) {
        SysTemMessage_1 message = new SysTemMessage_1();
        message.content = content;
        return message;
    }

    public String getContent() {
        return content;
    }
}
