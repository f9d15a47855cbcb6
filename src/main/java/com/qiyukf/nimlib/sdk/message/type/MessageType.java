/*
 * Maps each content type to a fixed integer. fromValue scans all constants and returns undef for
 * unknown numbers; for example, 7 or 11 gives undef, while 10 gives tips.
 */
package com.qiyukf.nimlib.sdk.message.type;

/**
 * 消息内容类型
 */
public enum MessageType {
    undef(-1),
    text(0),
    image(1),
    audio(2),
    video(3),
    location(4),
    notification(5),
    file(6),
    tips(10),
    custom(100);

    private int value;

    MessageType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static MessageType fromValue(int value) {
        for (MessageType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return undef;
    }
}
