/*
 * First context of the pipeline, acting as its own outbound handler: it starts the socket connect,
 * queues written buffers and drains them on flush. connect registers the channel with OP_CONNECT
 * only when the connect did not finish at once. write only enqueues, and nothing reaches the
 * socket until flush. flush writes queued buffers in order and completes each buffer's future once
 * it is fully sent.
 */
package com.qiyukf.nimlib.net.channel;

import com.qiyukf.nimlib.net.nio.handler.ChannelHandler;
import com.qiyukf.nimlib.net.nio.handler.OutboundHandler;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * 管道头：在 socket 上连接、缓存写出的数据、flush 时写出。
 */
final class HeadContext extends ChannelHandlerContext implements OutboundHandler {

    /**
     * The write queue keeps submission order, and each entry's future completes once its buffer
     * has been fully written.
     */
    private final Queue<PendingWrite> pending = new ArrayDeque<>();

    HeadContext(ChannelConnector connector) {
        super(connector);
    }

    @Override
    public ChannelHandler handler() {
        return this;
    }

    @Override
    public void setContext(ChannelHandlerContext context) {
    }

    @Override
    public boolean connect(InetSocketAddress address) throws IOException {
        Connection connection = connector.getChannel();
        boolean connected = connection.socket().connect(address);
        // Interest 0 on immediate success means the key exists, but no event is selected yet.
        connection.register(connected ? 0 : SelectionKey.OP_CONNECT);
        return connected;
    }

    @Override
    public void write(Object msg, ChannelFuture future) {
        // A byte[] is wrapped without copying; any other message is cast to ByteBuffer, so other
        // types throw ClassCastException.
        ByteBuffer buffer = msg instanceof byte[] ? ByteBuffer.wrap((byte[]) msg) : (ByteBuffer) msg;
        pending.add(new PendingWrite(buffer, future));
    }

    /**
     * 写出缓存的数据；socket 写满时等可写再继续。
     */
    @Override
    public void flush(ChannelFuture future) {
        Connection connection = connector.getChannel();
        try {
            while (!pending.isEmpty()) {
                PendingWrite write = pending.peek();
                connection.socket().write(write.buffer);
                if (write.buffer.hasRemaining()) {
                    SelectionKey key = connection.selectionKey();
                    key.interestOps(key.interestOps() | SelectionKey.OP_WRITE);
                    // An empty entry carrying this flush's future goes to the back of the queue.
                    // That future therefore succeeds only after every earlier buffer has drained
                    // on a later flush.
                    pending.add(new PendingWrite(ByteBuffer.allocate(0), future));
                    return;
                }
                pending.poll();
                write.future.setSuccess();
            }
            future.setSuccess();
        } catch (IOException e) {
            // On an I/O error, every queued future, including these empty entries, fails with the
            // same exception before exceptionCaught is raised.
            while (!pending.isEmpty()) {
                pending.poll().future.setFailure(e);
            }
            future.setFailure(e);
            exceptionCaught(e);
        }
    }

    private static final class PendingWrite {

        final ByteBuffer buffer;

        final ChannelFuture future;

        PendingWrite(ByteBuffer buffer, ChannelFuture future) {
            this.buffer = buffer;
            this.future = future;
        }
    }
}
