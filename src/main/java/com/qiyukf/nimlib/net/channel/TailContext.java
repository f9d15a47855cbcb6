/*
 * Last context of the pipeline; it has no handler, and it ends exception propagation by logging
 * the error as a warning.
 */
package com.qiyukf.nimlib.net.channel;

import android.util.Log;

import com.qiyukf.nimlib.net.nio.handler.ChannelHandler;

/**
 * 管道尾：没有 handler，没人处理的异常在这里记日志。
 */
final class TailContext extends ChannelHandlerContext {

    TailContext(ChannelConnector connector) {
        super(connector);
    }

    @Override
    public ChannelHandler handler() {
        return null;
    }

    @Override
    public void exceptionCaught(Throwable th) {
        Log.w("ChannelConnector", "unhandled channel error", th);
    }
}
