/*
 * Holds the outcome of one channel operation and notifies its listeners on the connection's event
 * loop, either directly when already on that thread or through safeExecute. setSuccess, setFailure
 * and cancel each record the outcome and increment pendingNotifications under the lock, then
 * schedule a notify pass. Each pass decrements the counter and calls a snapshot of the listeners
 * outside the lock. addListener reads the counter to decide whether a new listener must be called
 * itself because no pass is left to reach it.
 */
package com.qiyukf.nimlib.net.channel;

import java.util.ArrayList;
import java.util.List;

public final class ChannelFuture {

    /**
     * Sentinels compared by identity: SUCCESS marks a successful result, and CANCELED makes
     * isSuccess false.
     */
    private static final FutureResult SUCCESS = new FutureResult("SUCCESS");
    private static final FutureResult CANCELED = new FutureResult("CANCELED");

    private Connection channel;
    private Object result;
    private Throwable cause;
    private List<ChannelFutureListener> listeners;
    private com.qiyukf.nimlib.net.nio.handler.EventLoop eventLoop;
    /**
     * Counts completions whose notify pass has not yet taken its listener snapshot.
     */
    private int pendingNotifications;

    public ChannelFuture(Connection channel) {
        this.channel = channel;
        this.eventLoop = channel.getConnector().getEventLoop();
    }

    private void scheduleNotify() {
        if (eventLoop.inEventLoop()) {
            notifyListeners();
        } else {
            com.qiyukf.nimlib.net.nio.util.ChannelUtils.safeExecute(eventLoop, new Runnable() {

                @Override
                public final void run() {
                    ChannelFuture.this.notifyListeners();
                }
            });
        }
    }

    /**
     * Copying under the lock lets callbacks add or remove listeners without disturbing this pass,
     * and calling them outside the lock avoids holding the monitor during user code.
     */
    private void notifyListeners() {
        List<ChannelFutureListener> snapshot;
        synchronized (this) {
            pendingNotifications--;
            if (listeners == null) {
                return;
            }
            snapshot = new ArrayList<>(listeners);
        }
        for (ChannelFutureListener listener : snapshot) {
            listener.operationComplete(this);
        }
    }

    public final Connection getChannel() {
        return channel;
    }

    public final void addListener(final ChannelFutureListener listener) {
        boolean notifyNow;
        synchronized (this) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
            // E.g. the future is done and a pass is still queued (count 1): the new listener is
            // left for that pass; with count 0 it is called here.
            notifyNow = isDone() && pendingNotifications == 0;
        }
        // A listener added after completion is notified right away, unless a pending notification
        // will reach it
        if (notifyNow) {
            if (eventLoop.inEventLoop()) {
                listener.operationComplete(this);
            } else {
                com.qiyukf.nimlib.net.nio.util.ChannelUtils.safeExecute(eventLoop, new Runnable() {

                    @Override
                    public final void run() {
                        listener.operationComplete(ChannelFuture.this);
                    }
                });
            }
        }
    }

    /**
     * Does not check isDone, so each call records the cause again and notifies every listener once
     * more.
     */
    public final void setFailure(Throwable cause) {
        synchronized (this) {
            this.cause = cause;
            pendingNotifications++;
        }
        scheduleNotify();
    }

    public final void setSuccess() {
        synchronized (this) {
            result = SUCCESS;
            cause = null;
            pendingNotifications++;
        }
        scheduleNotify();
    }

    public final void removeListener(ChannelFutureListener listener) {
        synchronized (this) {
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    public final boolean isDone() {
        return result != null || cause != null;
    }

    /**
     * Also true before completion, since cause is null and result is not CANCELED; it only has
     * meaning once isDone is true.
     */
    public final boolean isSuccess() {
        return cause == null && result != CANCELED;
    }

    /**
     * The outer check skips the lock for finished futures, and the inner check ensures only one of
     * several racing cancels returns true and schedules a notification.
     */
    public final boolean cancel() {
        if (!isDone()) {
            synchronized (this) {
                if (!isDone()) {
                    this.result = CANCELED;
                    pendingNotifications++;
                } else {
                    return false;
                }
            }
            scheduleNotify();
            return true;
        }
        return false;
    }

    private static final class FutureResult {

        String name;

        FutureResult(String str) {
            this.name = str;
        }

        @Override
        public final String toString() {
            return "ChannelFutureResult " + name;
        }
    }
}
