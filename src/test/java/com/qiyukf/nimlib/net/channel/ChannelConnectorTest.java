/*
 * Runs ChannelConnector through a Connection on an EventLoop in three ways. First, a real connect
 * to a loopback ServerSocket, a write that the peer reads back, bytes from the peer reaching an
 * added InboundHandler, and the peer's close arriving as channelInactive. Second, ChannelFuture
 * still notifies a second listener when the first removes itself during notification. Third, an
 * OutboundHandler that never completes connect leaves the connect pending until its 3000 ms
 * timeout fires on Robolectric's main looper, after which writes fail. Every wait goes through
 * await, which turns a listener callback into a bounded blocking wait.
 */
package com.qiyukf.nimlib.net.channel;

import android.app.Application;
import android.os.Looper;

import com.qiyukf.nimlib.net.nio.handler.EventLoop;
import com.qiyukf.nimlib.net.nio.handler.InboundHandler;
import com.qiyukf.nimlib.net.nio.handler.OutboundHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J8: connect, write, flush and read through the pipeline on a local socket; connect timeout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelConnectorTest {

    /**
     * Offers the completed future into a one-slot queue from the listener and polls that queue, so
     * the caller blocks until completion and gets back the future the listener saw, or null after
     * 5 seconds.
     */
    private static ChannelFuture await(final ChannelFuture future) throws InterruptedException {
        final BlockingQueue<ChannelFuture> done = new ArrayBlockingQueue<>(1);
        future.addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture f) {
                done.offer(f);
            }
        });
        return done.poll(5, TimeUnit.SECONDS);
    }

    /**
     * Adds no handlers, so the pipeline holds only what each test put there with addLast before
     * connecting.
     */
    private static final ChannelInitializer NOTHING = new ChannelInitializer() {
        @Override
        public void initChannel(ChannelConnector connector) {
        }
    };

    @Test
    public void connectsWritesAndReads() throws Exception {
        EventLoop loop = new EventLoop("test-loop");
        // Port 0 lets the system choose a free port, read back with getLocalPort. Backlog 1 covers
        // the single connection the test makes, and binding to loopback keeps it on the local
        // machine.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Connection connection = new Connection(loop);
        final BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
        // Both data and the close marker go into the same queue, so the test sees "pong" before
        // "<closed>" in arrival order.
        connection.getConnector().addLast(new InboundHandler() {
            @Override
            public void channelRead(ByteBuffer msg) {
                received.offer(StandardCharsets.UTF_8.decode(msg).toString());
            }

            @Override
            public void channelWritable() {
            }

            @Override
            public void channelInactive() {
                received.offer("<closed>");
            }

            @Override
            public void setContext(ChannelHandlerContext context) {
            }
        });
        ChannelFuture connect = connection.getConnector().connect("127.0.0.1", server.getLocalPort(), null, NOTHING, 3000);
        // Accepting first means the server side of the socket pair exists before the test waits on
        // the connect future.
        Socket peer = server.accept();
        assertTrue(await(connect).isSuccess());

        // The write future is awaited only after flush, and the peer then reads exactly the four
        // bytes of "ping".
        ChannelFuture write = connection.getConnector().write("ping".getBytes(StandardCharsets.UTF_8));
        connection.getConnector().flush();
        assertTrue(await(write).isSuccess());
        byte[] buffer = new byte[4];
        InputStream in = peer.getInputStream();
        int read = 0;
        // TCP may hand the bytes over in pieces, so reads accumulate at offset read until all 4
        // bytes of "ping" are in the buffer.
        while (read < 4) {
            read += in.read(buffer, read, 4 - read);
        }
        assertEquals("ping", new String(buffer, StandardCharsets.UTF_8));

        OutputStream out = peer.getOutputStream();
        out.write("pong".getBytes(StandardCharsets.UTF_8));
        out.flush();
        assertEquals("pong", received.poll(5, TimeUnit.SECONDS));
        // Closing the peer ends the stream on the connector's socket, which the handler reports as
        // "<closed>".
        peer.close();
        assertEquals("<closed>", received.poll(5, TimeUnit.SECONDS));
        server.close();
    }

    @Test
    public void listenerRemovingItselfLeavesTheNextNotified() throws Exception {
        // A future built on an unconnected Connection, so only listener bookkeeping and setSuccess
        // are exercised.
        ChannelFuture future = new ChannelFuture(new Connection(new EventLoop("test-loop")));
        future.addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture f) {
                // Removing itself while listeners are being notified must not skip the next
                // listener, which the poll below checks.
                f.removeListener(this);
            }
        });
        final BlockingQueue<ChannelFuture> done = new ArrayBlockingQueue<>(1);
        future.addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture f) {
                done.offer(f);
            }
        });
        // Completing the future triggers notification of both registered listeners in turn.
        future.setSuccess();
        assertTrue(done.poll(5, TimeUnit.SECONDS).isSuccess());
    }

    @Test
    public void pendingConnectTimesOutAndWritesFailUnconnected() throws Exception {
        EventLoop loop = new EventLoop("test-loop");
        Connection connection = new Connection(loop);
        // an outbound handler whose connect never completes
        connection.getConnector().addLast(new OutboundHandler() {
            @Override
            public boolean connect(InetSocketAddress address) {
                // Returning false leaves the connect unfinished, so only the timeout can complete
                // the future.
                return false;
            }

            @Override
            public void write(Object msg, ChannelFuture future) {
            }

            @Override
            public void flush(ChannelFuture future) {
            }

            @Override
            public void setContext(ChannelHandlerContext context) {
            }
        });
        ChannelFuture connect = connection.getConnector().connect("127.0.0.1", 9, null, NOTHING, 3000);
        // Gives the event loop time to process the connect before checking that it is still
        // pending.
        Thread.sleep(200);
        assertFalse(connect.isDone());
        // Advancing the main looper 4 seconds passes the 3000 ms timeout given to connect, so the
        // timeout task runs and fails the future.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ChannelFuture failed = await(connect);
        assertFalse(failed.isSuccess());

        // With no connection established, the write future completes unsuccessfully instead of
        // hanging.
        ChannelFuture write = connection.getConnector().write(new byte[]{1});
        assertFalse(await(write).isSuccess());
    }
}
