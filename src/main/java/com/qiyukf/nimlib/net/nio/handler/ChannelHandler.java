/*
 * Base type for pipeline handlers; each receives its context through setContext.
 */
package com.qiyukf.nimlib.net.nio.handler;

import com.qiyukf.nimlib.net.channel.ChannelHandlerContext;

public interface ChannelHandler {

    void setContext(ChannelHandlerContext context);
}
