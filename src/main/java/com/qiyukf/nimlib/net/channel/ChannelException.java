/*
 * Checked exception holding only a message, for errors raised while connecting.
 */
package com.qiyukf.nimlib.net.channel;

/**
 * 连接过程中的错误
 */
public class ChannelException extends Exception {

    public ChannelException(String message) {
        super(message);
    }
}
