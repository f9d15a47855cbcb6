/*
 * Handles outgoing operations (connect, queuing writes and flushing them), with completion of
 * writes and flushes reported through ChannelFuture.
 */
package com.qiyukf.nimlib.net.nio.handler;

import com.qiyukf.nimlib.net.channel.ChannelFuture;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * 出站 handler：连接、写、flush。
 */
public interface OutboundHandler extends ChannelHandler {

    /**
     * @return true = 已立即连上；false = 稍后由 finishConnect 完成
     */
    boolean connect(InetSocketAddress address) throws IOException;

    void write(Object msg, ChannelFuture future);

    void flush(ChannelFuture future);
}
