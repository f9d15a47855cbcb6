/*
 * Pipeline context that carries a user-supplied ChannelHandler and inherits everything else from
 * ChannelHandlerContext.
 */
package com.qiyukf.nimlib.net.channel;

import com.qiyukf.nimlib.net.nio.handler.ChannelHandler;

final class DefaultChannelHandlerContext extends ChannelHandlerContext {

    private final ChannelHandler handler;

    DefaultChannelHandlerContext(ChannelConnector connector, ChannelHandler handler) {
        super(connector);
        this.handler = handler;
    }

    @Override
    public ChannelHandler handler() {
        return handler;
    }
}
