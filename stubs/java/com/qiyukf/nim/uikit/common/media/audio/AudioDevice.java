// Stand-in for the platform media player under BaseAudioControl: "plays" a clip for its duration on the main
// looper (start after the delay, completion after the duration) and reports to its listener.
package com.qiyukf.nim.uikit.common.media.audio;

import android.os.Handler;
import android.os.Looper;

public class AudioDevice {

    public interface OnPlayListener {

        void onPlaying();

        void onCompletion();

        void onInterrupt();

        void onError(String error);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String path;
    private final long duration;
    private OnPlayListener listener;
    private boolean playing;

    private final Runnable started = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onPlaying();
            }
            handler.postDelayed(completed, duration);
        }
    };

    private final Runnable completed = new Runnable() {
        @Override
        public void run() {
            playing = false;
            if (listener != null) {
                listener.onCompletion();
            }
        }
    };

    public AudioDevice(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public void a(OnPlayListener listener) {
        this.listener = listener;
    }

    /**
     * No sound is played and streamType is ignored, unlike a real media player: start only times
     * onPlaying after the delay and onCompletion after the duration.
     */
    public void start(int streamType, long delay) {
        if (path == null) {
            if (listener != null) {
                listener.onError("no audio file");
            }
            return;
        }
        playing = true;
        handler.postDelayed(started, delay);
    }

    public void stop() {
        handler.removeCallbacks(started);
        handler.removeCallbacks(completed);
        if (playing) {
            playing = false;
            if (listener != null) {
                listener.onInterrupt();
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }
}
