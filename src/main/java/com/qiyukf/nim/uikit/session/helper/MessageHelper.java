package com.qiyukf.nim.uikit.session.helper;

/**
 * 消息辅助
 */
public final class MessageHelper {

    /**
     * 辅助状态变化的事件
     */
    public static final class Event {
    }
}
