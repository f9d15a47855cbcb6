/*
 * Plain enum; StatusCenter reports NONE for sessions it has never seen.
 */
package com.qiyukf.unicorn.model.type;

/**
 * 客户端的会话状态
 */
public enum SessionStatus {
    NONE,
    IN_QUEUE,
    IN_SESSION
}
