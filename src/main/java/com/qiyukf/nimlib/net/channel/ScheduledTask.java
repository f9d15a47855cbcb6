/*
 * Runnable with an absolute deadline; EventLoop runs it once the deadline has passed, and drops it
 * unrun if cancel came first.
 */
package com.qiyukf.nimlib.net.channel;

/**
 * 在 deadline（SystemClock.elapsedRealtime 毫秒）时由事件循环执行的任务；取消后不再执行。
 */
public abstract class ScheduledTask implements Runnable {

    private final long deadline;

    /**
     * Volatile, so a cancel from another thread is seen by the loop thread.
     */
    private volatile boolean canceled;

    public ScheduledTask(long deadline) {
        this.deadline = deadline;
    }

    public final long getDeadline() {
        return deadline;
    }

    public final void cancel() {
        canceled = true;
    }

    public final boolean isCanceled() {
        return canceled;
    }
}
