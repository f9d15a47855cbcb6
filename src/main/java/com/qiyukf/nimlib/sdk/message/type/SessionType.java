/*
 * Session kinds with their integer codes, mapped back from a code through fromValue.
 */
package com.qiyukf.nimlib.sdk.message.type;

/**
 * 会话类型枚举
 */
public enum SessionType {

    /**
     * 未知类型
     */
    None(-1),

    /**
     * 点对点（个人之间）
     */
    P2P(0),

    /**
     * 群
     */
    Team(1),

    /**
     * ysf 消息
     */
    Ysf(2),

    /**
     * 系统通知
     */
    System(10001);

    private int value;

    SessionType(int value) {
        this.value = value;
    }

    /**
     * Linear search over the constants; a code with no match, such as 3, resolves to P2P rather
     * than None.
     */
    public static SessionType fromValue(int value) {
        for (SessionType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return P2P;
    }

    public final int getValue() {
        return value;
    }
}
