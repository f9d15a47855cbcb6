/*
 * Plain enum of the four attachment transfer states.
 */
package com.qiyukf.nimlib.sdk.message.type;

/**
 * 附件传输状态
 */
public enum AttachStatus {
    def,
    transferring,
    transferred,
    fail
}
