/*
 * Runs one daemon thread that waits up to 10 ms on a selector and dispatches each selected key to
 * its attached Connection. It then drains the tasks queued by execute, and finally runs scheduled
 * tasks whose deadline has passed. execute and schedule may be called from any thread, and both
 * wake the selector so new work does not wait for the timeout. Channels must be registered on
 * selector() with a Connection attachment, because dispatch casts the attachment.
 */
package com.qiyukf.nimlib.net.nio.handler;

import android.os.SystemClock;

import com.qiyukf.nimlib.net.channel.Connection;
import com.qiyukf.nimlib.net.channel.ScheduledTask;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 单线程事件循环：选择器事件、提交的任务和到期的定时任务都在这一个线程上执行。
 */
public final class EventLoop {

    private final Selector selector;

    private final Thread thread;

    /**
     * A lock-free queue, because other threads add tasks while only the loop thread polls them.
     */
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /**
     * Guarded by its own monitor, it holds pending and canceled tasks until runDueTasks sweeps
     * them out.
     */
    private final List<ScheduledTask> scheduled = new ArrayList<>();

    public EventLoop(String name) throws IOException {
        selector = Selector.open();
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                loop();
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }

    public Selector selector() {
        return selector;
    }

    public void execute(Runnable task) {
        tasks.add(task);
        selector.wakeup();
    }

    public void schedule(ScheduledTask task) {
        synchronized (scheduled) {
            scheduled.add(task);
        }
        selector.wakeup();
    }

    public boolean inEventLoop() {
        return Thread.currentThread() == thread;
    }

    private void loop() {
        while (true) {
            try {
                selector.select(10);
                Iterator<SelectionKey> keys = selector.selectedKeys().iterator();
                while (keys.hasNext()) {
                    SelectionKey key = keys.next();
                    // Removing the key means it is handled again only if a later select selects it
                    // anew.
                    keys.remove();
                    ((Connection) key.attachment()).processSelectedKey(key);
                }
            } catch (Exception e) {
                // A selector or dispatch failure is printed, and the loop still goes on to the
                // task queues.
                e.printStackTrace();
            }
            Runnable task;
            while ((task = tasks.poll()) != null) {
                runSafely(task);
            }
            runDueTasks();
        }
    }

    private void runDueTasks() {
        long now = SystemClock.elapsedRealtime();
        // Due tasks are copied out and run after the lock is released, so a task may call schedule
        // without changing the list during iteration.
        List<ScheduledTask> due = new ArrayList<>();
        synchronized (scheduled) {
            for (Iterator<ScheduledTask> it = scheduled.iterator(); it.hasNext(); ) {
                ScheduledTask task = it.next();
                if (task.isCanceled()) {
                    it.remove();
                } else if (task.getDeadline() <= now) {
                    it.remove();
                    due.add(task);
                }
            }
        }
        for (ScheduledTask task : due) {
            runSafely(task);
        }
    }

    /**
     * 一个任务出错不能停掉整个循环。
     */
    private static void runSafely(Runnable task) {
        try {
            task.run();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
