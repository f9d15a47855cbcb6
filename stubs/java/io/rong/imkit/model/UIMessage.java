// Stand-in for RongCloud IMKit's displayed message (io.rong.imkit.model.UIMessage): the stored message a row shows.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage {
    private final Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public String getExtra() {
        return message.getExtra();
    }

    public int getMessageId() {
        return message.getMessageId();
    }
}
