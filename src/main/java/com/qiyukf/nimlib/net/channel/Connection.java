/*
 * Wraps one non-blocking SocketChannel together with the ChannelConnector pipeline built for it,
 * and turns selector readiness into pipeline events. The channel is opened in the constructor and
 * registered through register, with this object as the key's attachment. processSelectedKey then
 * services it on the loop thread, handling connect, read and write in that order. Both a thrown
 * exception and end of stream end in close, which cancels the key and reports a disconnect at most
 * once.
 */
package com.qiyukf.nimlib.net.channel;

import android.util.SparseArray;

import com.qiyukf.nimlib.net.nio.handler.EventLoop;

import java.io.IOException;
import java.net.StandardSocketOptions;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

/**
 * 一条非阻塞 TCP 连接及其管道。选择器事件由事件循环交给 processSelectedKey。
 */
public final class Connection {

    public static final int OPTION_TCP_NODELAY = 1;

    public static final int OPTION_KEEP_ALIVE = 2;

    private final EventLoop eventLoop;

    private final SocketChannel socket;

    private final ChannelConnector connector;

    private SelectionKey selectionKey;

    /**
     * One 8 KB buffer is reused for every read, so the contents handed to fireRead last only until
     * the next read event clears it.
     */
    private final ByteBuffer readBuffer = ByteBuffer.allocate(8192);

    public Connection(EventLoop eventLoop) throws IOException {
        this.eventLoop = eventLoop;
        this.socket = SocketChannel.open();
        this.socket.configureBlocking(false);
        this.connector = new ChannelConnector(this, eventLoop);
    }

    public ChannelConnector getConnector() {
        return connector;
    }

    public SocketChannel socket() {
        return socket;
    }

    public SelectionKey selectionKey() {
        return selectionKey;
    }

    void register(int ops) throws IOException {
        // Attaching this connection lets EventLoop cast key.attachment() back to Connection when
        // the key is selected.
        selectionKey = socket.register(eventLoop.selector(), ops, this);
    }

    public void applyOptions(SparseArray<Object> options) throws IOException {
        if (options == null) {
            return;
        }
        if (options.get(OPTION_TCP_NODELAY) != null) {
            socket.setOption(StandardSocketOptions.TCP_NODELAY, (Boolean) options.get(OPTION_TCP_NODELAY));
        }
        if (options.get(OPTION_KEEP_ALIVE) != null) {
            socket.setOption(StandardSocketOptions.SO_KEEPALIVE, (Boolean) options.get(OPTION_KEEP_ALIVE));
        }
    }

    /**
     * 事件循环线程上处理就绪事件：连接完成、可读、可写。
     */
    public void processSelectedKey(SelectionKey key) {
        try {
            if (key.isValid() && key.isConnectable()) {
                // OP_CONNECT is cleared first so the selector does not keep reporting the finished
                // connect.
                key.interestOps(key.interestOps() & ~SelectionKey.OP_CONNECT);
                connector.finishConnect();
            }
            if (key.isValid() && key.isReadable()) {
                readBuffer.clear();
                int count = socket.read(readBuffer);
                // A negative count means end of stream; a zero count still reaches fireRead, with
                // an empty buffer.
                if (count < 0) {
                    close();
                    return;
                }
                readBuffer.flip();
                connector.fireRead(readBuffer);
            }
            if (key.isValid() && key.isWritable()) {
                // OP_WRITE is dropped before flushing; a flush that still has data left, as
                // HeadContext.flush does, sets it again.
                key.interestOps(key.interestOps() & ~SelectionKey.OP_WRITE);
                connector.flush();
                connector.fireWriteReady();
            }
        } catch (Exception e) {
            connector.fireExceptionCaught(e);
            close();
        }
    }

    public void close() {
        if (selectionKey != null) {
            selectionKey.cancel();
        }
        // This is checked before closing so fireDisconnect runs only on the call that actually
        // closes the socket, and later calls stay silent.
        boolean wasOpen = socket.isOpen();
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        if (wasOpen) {
            connector.fireDisconnect();
        }
    }
}
