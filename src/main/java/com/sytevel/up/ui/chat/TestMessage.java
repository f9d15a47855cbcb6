/*
 * Card message carrying a product name as content and an optional extra string; obtain sets only
 * content, so extra stays null until setExtra is called.
 */
package com.sytevel.up.ui.chat;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 商品 / 订单卡片消息
 * content 为商品名，extra 为 ExtraMessage 的 JSON
 */
@MessageTag(value = "GN:TestMsg", flag = MessageTag.ISCOUNTED)
public class TestMessage extends MessageContent {

    private String content;
    private String extra;

    public static TestMessage obtain(String content) {
        TestMessage message = new TestMessage();
        message.content = content;
        return message;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
