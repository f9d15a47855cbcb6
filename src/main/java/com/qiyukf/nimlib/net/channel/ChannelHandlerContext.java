/*
 * Node in a doubly linked handler chain tied to a ChannelConnector. Inbound reads move along next,
 * skipping nodes whose handler is not an InboundHandler, and writes look along prev for the
 * nearest OutboundHandler. Errors pass along next whatever the handler type.
 */
package com.qiyukf.nimlib.net.channel;

import com.qiyukf.nimlib.net.nio.handler.ChannelHandler;
import com.qiyukf.nimlib.net.nio.handler.InboundHandler;
import com.qiyukf.nimlib.net.nio.handler.OutboundHandler;

/**
 * 管道中的一个节点。入站事件从 head 往 tail 走，出站操作从 tail 往 head 走。
 */
public abstract class ChannelHandlerContext {

    /**
     * volatile makes relinking done by one thread visible to threads walking the chain.
     */
    volatile ChannelHandlerContext next;

    volatile ChannelHandlerContext prev;

    protected final ChannelConnector connector;

    ChannelHandlerContext(ChannelConnector connector) {
        this.connector = connector;
    }

    public abstract ChannelHandler handler();

    public final ChannelConnector connector() {
        return connector;
    }

    final ChannelHandlerContext findNextInbound() {
        ChannelHandlerContext context = next;
        // Returns null when no later node has an inbound handler.
        while (context != null && !(context.handler() instanceof InboundHandler)) {
            context = context.next;
        }
        return context;
    }

    final ChannelHandlerContext findPrevOutbound() {
        ChannelHandlerContext context = prev;
        while (context != null && !(context.handler() instanceof OutboundHandler)) {
            context = context.prev;
        }
        return context;
    }

    /**
     * 本节点之前（靠 head 一侧）的第一个出站 handler；handler 转发写出时用它。
     */
    public final OutboundHandler outboundHandler() {
        ChannelHandlerContext context = findPrevOutbound();
        return context == null ? null : (OutboundHandler) context.handler();
    }

    /**
     * 交给下一个入站 handler 读
     */
    public final void fireRead(java.nio.ByteBuffer msg) {
        ChannelHandlerContext context = findNextInbound();
        // If no inbound handler lies further on, the buffer is not passed anywhere.
        if (context != null) {
            ((InboundHandler) context.handler()).channelRead(msg);
        }
    }

    public void exceptionCaught(Throwable th) {
        // The last node ends the propagation, and subclasses can override this to handle the
        // error.
        if (next != null) {
            next.exceptionCaught(th);
        }
    }
}
