/*
 * Keeps a doubly linked pipeline of handler contexts between a fixed head and tail, and drives one
 * connection's connect, write, flush, read and disconnect through it on a single event loop.
 * connect runs as a loop task: it applies options and lets the initializer add handlers with
 * addLast, then asks the outbound handler nearest the tail to connect. A connect that is still
 * pending parks its future in connectFuture and schedules a timeout task; finishConnect or the
 * timeout later completes and clears both. Inbound events go to the first inbound context after
 * head, while writes and flushes start from tail.
 */
package com.qiyukf.nimlib.net.channel;

import android.os.SystemClock;
import android.util.SparseArray;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;

public final class ChannelConnector {
    private HeadContext head;
    private TailContext tail;
    private Connection channel;
    /**
     * Non-null only while a non-blocking connect is pending; connect also uses it to refuse a
     * second attempt.
     */
    private ChannelFuture connectFuture;
    private com.qiyukf.nimlib.net.nio.handler.EventLoop eventLoop;
    /**
     * Deadline task for the pending connect; finishConnect and fireDisconnect cancel and null it
     * so a late timeout neither fails a finished connect nor closes the channel.
     */
    private ScheduledTask connectTimeoutTask;

    public ChannelConnector(Connection channel, com.qiyukf.nimlib.net.nio.handler.EventLoop eventLoop) {
        this.channel = channel;
        this.eventLoop = eventLoop;
        this.head = new HeadContext(this);
        this.tail = new TailContext(this);
        // An empty pipeline is just head linked to tail, so addLast can always insert between
        // tail.prev and tail.
        this.head.next = tail;
        this.tail.prev = head;
    }

    /**
     * Reads connectFuture and nulls it before completing it, so when finishConnect and the timeout
     * both arrive, only the first one completes the future; a null argument means success.
     */
    final void completeConnect(Throwable th) {
        ChannelFuture channelFuture = this.connectFuture;
        this.connectFuture = null;
        if (channelFuture != null) {
            if (th != null) {
                channelFuture.setFailure(th);
            } else {
                channelFuture.setSuccess();
            }
        }
    }

    /**
     * Adds the read bit to the key's interest set while keeping the bits already there, e.g. an
     * interest set of 4 (write) becomes 5; an invalid key is left alone.
     */
    private void enableReadInterest() {
        try {
            SelectionKey key = this.channel.selectionKey();
            if (key.isValid()) {
                int interestOps = key.interestOps();
                // 1 is SelectionKey.OP_READ
                if ((interestOps & 1) == 0) {
                    key.interestOps(interestOps | 1);
                }
            }
        } catch (final Exception th) {
            // The failure is reported to head as a separate event loop task, while the channel is
            // closed right away.
            this.eventLoop.execute(new Runnable() {
                @Override
                public final void run() {
                    ChannelConnector.this.head.exceptionCaught(th);
                }
            });
            this.channel.close();
        }
    }

    public final Connection getChannel() {
        return this.channel;
    }

    /**
     * The returned future is completed by the outbound handler, or failed by WriteTask if the
     * socket is not connected when the task runs.
     */
    public final ChannelFuture write(Object msg) {
        ChannelFuture channelFuture = new ChannelFuture(this.channel);
        WriteTask writeTask = new WriteTask(this.tail, msg, channelFuture);
        com.qiyukf.nimlib.net.nio.util.ChannelUtils.safeExecute(this.eventLoop, writeTask);
        return channelFuture;
    }

    /**
     * Returns at once; every step runs later as an event loop task, and a failure in applying
     * options or in the initializer closes the channel and fails the returned future.
     */
    public final ChannelFuture connect(final String host, final int port, final SparseArray<Object> channelOptions, final ChannelInitializer handler, final long connectTimeout) {
        final ChannelFuture channelFuture = new ChannelFuture(this.channel);
        this.eventLoop.execute(new Runnable() {
            @Override
            public final void run() {
                // An earlier connect has not finished yet; only the new future fails, and the
                // pending one keeps waiting.
                if (ChannelConnector.this.connectFuture != null) {
                    channelFuture.setFailure(new ChannelException("Already in connection progress"));
                    return;
                }
                try {
                    ChannelConnector.this.channel.applyOptions(channelOptions);
                    handler.initChannel(ChannelConnector.this);
                } catch (Throwable th) {
                    ChannelConnector.this.channel.close();
                    channelFuture.setFailure(th);
                    return;
                }
                InetSocketAddress inetSocketAddress = new InetSocketAddress(host, port);
                ChannelHandlerContext context = ChannelConnector.this.tail.findPrevOutbound();
                if (context != null) {
                    try {
                        // True means the connection completed immediately, so reading starts now;
                        // false means the result arrives later through finishConnect or the
                        // timeout.
                        if (((com.qiyukf.nimlib.net.nio.handler.OutboundHandler) context.handler()).connect(inetSocketAddress)) {
                            ChannelConnector.this.enableReadInterest();
                            channelFuture.setSuccess();
                            return;
                        }
                        // Connection is pending; complete it later or fail on timeout
                        ChannelConnector.this.connectFuture = channelFuture;
                        // Only one timeout may be armed; an older task is cancelled before it is
                        // replaced.
                        if (ChannelConnector.this.connectTimeoutTask != null) {
                            ChannelConnector.this.connectTimeoutTask.cancel();
                        }
                        // The deadline is absolute uptime, e.g. 1000 ms now plus a 5000 ms timeout
                        // fires at 6000 ms; elapsedRealtime does not move with wall-clock changes.
                        ChannelConnector.this.connectTimeoutTask = new ScheduledTask(SystemClock.elapsedRealtime() + connectTimeout) {
                            @Override
                            public void run() {
                                ChannelConnector.this.completeConnect(new ChannelException("Connection timed out"));
                                ChannelConnector.this.channel.close();
                            }
                        };
                        ChannelConnector.this.eventLoop.schedule(ChannelConnector.this.connectTimeoutTask);
                    } catch (Exception e) {
                        channelFuture.setFailure(e);
                    }
                }
            }
        });
        return channelFuture;
    }

    /**
     * Inserting just before tail keeps handlers in the order they were added, head to tail;
     * inbound lookups walk forward from head and outbound lookups walk back from tail.
     */
    public final void addLast(com.qiyukf.nimlib.net.nio.handler.ChannelHandler handler) {
        ChannelHandlerContext context = new DefaultChannelHandlerContext(this, handler);
        handler.setContext(context);
        context.next = this.tail;
        context.prev = this.tail.prev;
        this.tail.prev.next = context;
        this.tail.prev = context;
    }

    public final void fireExceptionCaught(Throwable th) {
        this.head.exceptionCaught(th);
    }

    /**
     * Only the first inbound handler after head receives the buffer; with no inbound handler the
     * read is dropped.
     */
    final void fireRead(ByteBuffer msg) {
        ChannelHandlerContext context = this.head.findNextInbound();
        if (context != null) {
            ((com.qiyukf.nimlib.net.nio.handler.InboundHandler) context.handler()).channelRead(msg);
        }
    }

    /**
     * Completes the pending connect with the socket's result, and enables reading only once the
     * socket reports connected; the finally block clears the timeout and connectFuture on success
     * and failure alike.
     */
    public final void finishConnect() {
        try {
            this.channel.socket().finishConnect();
            completeConnect(null);
            if (this.channel.socket().isConnected()) {
                enableReadInterest();
            }
        } catch (Throwable th) {
            completeConnect(th);
        } finally {
            if (this.connectTimeoutTask != null) {
                this.connectTimeoutTask.cancel();
                this.connectTimeoutTask = null;
            }
            this.connectFuture = null;
        }
    }

    /**
     * On the loop thread the flush runs inline, otherwise it is queued; each flush uses a fresh
     * future that no caller holds.
     */
    public final void flush() {
        if (this.eventLoop.inEventLoop()) {
            this.tail.outboundHandler().flush(new ChannelFuture(this.channel));
        } else {
            com.qiyukf.nimlib.net.nio.util.ChannelUtils.safeExecute(this.eventLoop, new Runnable() {
                @Override
                public final void run() {
                    ChannelConnector.this.tail.outboundHandler().flush(new ChannelFuture(ChannelConnector.this.channel));
                }
            });
        }
    }

    public final com.qiyukf.nimlib.net.nio.handler.EventLoop getEventLoop() {
        return this.eventLoop;
    }

    final void fireWriteReady() {
        ChannelHandlerContext context = this.head.findNextInbound();
        if (context != null) {
            ((com.qiyukf.nimlib.net.nio.handler.InboundHandler) context.handler()).channelWritable();
        }
    }

    /**
     * Besides telling the first inbound handler, disconnect disarms the connect timeout so it
     * cannot fire on a dead channel.
     */
    final void fireDisconnect() {
        ChannelHandlerContext context = this.head.findNextInbound();
        if (context != null) {
            ((com.qiyukf.nimlib.net.nio.handler.InboundHandler) context.handler()).channelInactive();
        }
        if (this.connectTimeoutTask != null) {
            this.connectTimeoutTask.cancel();
            this.connectTimeoutTask = null;
        }
    }

    /**
     * Carries one write to the loop thread; its fields are nulled after running so the task no
     * longer holds the message.
     */
    private final class WriteTask implements Runnable {
        private ChannelHandlerContext channel;
        private Object message;
        private ChannelFuture future;

        public WriteTask(ChannelHandlerContext channel, Object message, ChannelFuture future) {
            this.channel = channel;
            this.message = message;
            this.future = future;
        }

        @Override
        public final void run() {
            try {
                ChannelHandlerContext context = this.channel;
                Object obj = this.message;
                ChannelFuture channelFuture = this.future;
                // A socket that is not connected fails the future with a closed-channel exception
                // and never reaches a handler.
                if (!ChannelConnector.this.channel.socket().isConnected()) {
                    channelFuture.setFailure(com.qiyukf.nimlib.net.nio.util.ChannelUtils.newClosedChannelException(ChannelConnector.this.channel));
                    return;
                }
                com.qiyukf.nimlib.net.nio.handler.OutboundHandler outboundHandler = context.outboundHandler();
                if (outboundHandler != null) {
                    outboundHandler.write(obj, channelFuture);
                }
            } finally {
                this.channel = null;
                this.message = null;
                this.future = null;
            }
        }
    }
}
