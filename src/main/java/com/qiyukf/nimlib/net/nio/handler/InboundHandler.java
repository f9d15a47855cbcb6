/*
 * Receives pipeline events for read data, writability and disconnect.
 */
package com.qiyukf.nimlib.net.nio.handler;

import java.nio.ByteBuffer;

/**
 * 入站 handler：读到数据、可写、断开。
 */
public interface InboundHandler extends ChannelHandler {

    void channelRead(ByteBuffer msg);

    void channelWritable();

    void channelInactive();
}
