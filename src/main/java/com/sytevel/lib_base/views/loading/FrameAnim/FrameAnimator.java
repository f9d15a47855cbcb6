/*
 * Plays a list of drawable resource ids by decoding one frame at a time and posting it to a
 * handler on the main looper. start() decodes the current frame in the caller and schedules a
 * message; when it arrives, the handler passes the last decoded drawable to the listener and then
 * decodes and schedules the next. Each delay is the frame duration minus the decode time. pause()
 * only sets a flag the next step checks, and a non-repeating run ends by calling onAnimationEnd
 * and dropping the listener.
 */
package com.sytevel.lib_base.views.loading.FrameAnim;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;

/**
 * @Description: 帧动画
 */
public class FrameAnimator {
    private BitmapCache cache;
    /**
     * Milliseconds per frame; set to 0 when a non-repeating run finishes.
     */
    private volatile float frameDuration = (float) 30;
    private boolean repeat = false;
    /**
     * start() checks running so a second chain of messages is not begun while one is scheduled.
     */
    private boolean running = false;
    private boolean paused = false;
    private int[] frameIds;
    private Resources resources;
    private FrameListener listener;

    /**
     * Index of the next frame to decode; pause, start and setFrameIds leave it unchanged.
     */
    private volatile int frameIndex = 0;
    private volatile BitmapDrawable currentBitmapDrawable;

    /**
     * 在手机内存够用或者你想一次性将动画内所有图片解析缓存在内存中防止再次解析的时候可以设置isLargeCache为true
     */
    FrameAnimator(Resources resources, int[] frameIds, boolean repeat, float frameDuration, boolean isLargeCache) {
        cache = new BitmapCache(isLargeCache);
        this.resources = resources;
        this.frameIds = frameIds;
        this.repeat = repeat;
        this.frameDuration = frameDuration;
    }

    /**
     * The new array is read at the next step from the current frameIndex; if that index is past
     * the new length, the step goes straight to the end branch.
     */
    public void setFrameIds(int[] frameIds) {
        this.frameIds = frameIds;
    }

    /**
     * Bound to the main looper, so listener callbacks and every decode after the first run on the
     * main thread.
     */
    private MyHandler handler = new MyHandler(Looper.getMainLooper());

    private class MyHandler extends Handler {

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (listener != null) {
                // Delivers the frame decoded in the previous step; showNextFrame then decodes the
                // one after it.
                listener.onFrameAvailable(currentBitmapDrawable);
            }
            showNextFrame();
        }
    }

    private void showNextFrame() {
        if (frameIds == null || frameIds.length == 0) {
            running = false;
            return;
        }
        //暂停
        if (paused) {
            // The step stops without scheduling, and clearing the flag lets a later start() resume
            // from frameIndex.
            running = false;
            paused = false;
            return;
        }
        running = true;

        //动画没有结束，继续解码Bitmap
        if (frameIndex < frameIds.length) {
            int sourceId = frameIds[frameIndex];

            //开始解码
            long startT = System.currentTimeMillis();

            currentBitmapDrawable = BitmapDecoder.decodeSampledResource(resources, sourceId, android.R.attr.width, android.R.attr.height, cache);

            long endT = System.currentTimeMillis();

            // Example: with 30 ms per frame and a 12 ms decode, the next message is due 18 ms from
            // now; a decode longer than 30 ms gives 0, so it is due at once.
            float coolDown = frameDuration - (endT - startT) > 0 ? frameDuration - (endT - startT) : 0;

            Message message = Message.obtain();
            message.obj = frameIds;
            // Frame 0 is sent at time 0, which is already past, so the first frame of each cycle
            // is handled without delay.
            handler.sendMessageAtTime(message, (frameIndex == 0 ? 0 : SystemClock.uptimeMillis() + (long) coolDown));
            frameIndex++;
        } else {
            //动画结束
            if (repeat) {
                // Looping restarts at 0 and decodes frame 0 within this same step.
                frameIndex = 0;
                showNextFrame();
            } else {
                // Pushing frameIndex past the end makes any later step land in this branch again.
                frameIndex++;
                currentBitmapDrawable = null;
                frameDuration = 0;
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                running = false;
                // With the listener cleared, a later start() reaches this branch without calling
                // onAnimationEnd unless setListener is called again.
                listener = null;
            }
        }

    }

    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    /**
     * Goes on from frameIndex unless a run is going; a pause not yet taken is dropped.
     */
    public void start() {
        paused = false;
        if (!running) {
            showNextFrame();
        }
    }

    /**
     * The run ends at its next frame.
     */
    public void pause() {
        paused = true;
    }

    public static class Builder {
        private Resources resources;

        private float frameDuration = (float) 30;
        private boolean repeat = false;
        private int[] frameIds;
        private boolean largeCache;

        public Builder(@NonNull Resources resources) {
            this.resources = resources;
        }

        public Builder frameIds(int[] frameIds) {
            this.frameIds = frameIds;
            return this;
        }

        public Builder repeat(boolean repeat) {
            this.repeat = repeat;
            return this;
        }

        /**
         * The int duration is kept as float milliseconds; the default is 30.
         */
        public Builder frameDuration(int frameDuration) {
            this.frameDuration = frameDuration;
            return this;
        }

        public FrameAnimator build() {
            return new FrameAnimator(resources, frameIds, repeat, frameDuration, largeCache);
        }
    }
}
