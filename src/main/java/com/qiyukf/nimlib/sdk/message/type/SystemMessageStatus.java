/*
 * Plain enum of the five handling states of a system notification.
 */
package com.qiyukf.nimlib.sdk.message.type;

/**
 * 系统通知的处理状态
 */
public enum SystemMessageStatus {
    init,
    passed,
    declined,
    ignored,
    expired
}
