/*
 * Plain enum telling whether a message was sent (Out) or received (In).
 */
package com.qiyukf.nimlib.sdk.message.type;

/**
 * 消息方向
 */
public enum MsgDirection {
    Out,
    In
}
