/*
 * Static network helpers: one submits a task to an event loop and prints a RuntimeException
 * instead of throwing it, and one builds a new ClosedChannelException.
 */
package com.qiyukf.nimlib.net.nio.util;

import com.qiyukf.nimlib.net.channel.Connection;
import com.qiyukf.nimlib.net.nio.handler.EventLoop;

import java.nio.channels.ClosedChannelException;

public final class ChannelUtils {

    public static void safeExecute(EventLoop eventLoop, Runnable task) {
        try {
            eventLoop.execute(task);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static ClosedChannelException newClosedChannelException(Connection connection) {
        return new ClosedChannelException();
    }
}
