/*
 * Plain enum of six message states that cover sending and read progress.
 */
package com.qiyukf.unicorn.im.message;

/**
 * 消息状态
 */
public enum MsgStatus {
    draft,
    sending,
    success,
    fail,
    read,
    unread
}
