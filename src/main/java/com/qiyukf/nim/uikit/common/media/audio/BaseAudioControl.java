/*
 * Base for audio playback that keeps at most one current player and item. startAudio stops
 * whatever is playing, records the new item and stream type, builds an AudioDevice, and lets the
 * subclass attach its listener before starting it. resetPlayer clears the current state only when
 * asked about the current item, so callbacks from an older player leave a newer one alone.
 * BasePlayerListener binds one player and one item, and routes completion, interruption and errors
 * to resetPlayer.
 */
package com.qiyukf.nim.uikit.common.media.audio;

import android.content.Context;

/**
 * 音频播放控制：一次只播一条，换条前停掉当前的。
 */
public abstract class BaseAudioControl<T> {

    protected Context context;

    protected AudioDevice currentAudioPlayer;

    protected Playable currentPlayable;

    private int currentAudioStreamType;

    public BaseAudioControl(Context context) {
        this.context = context;
    }

    /**
     * @param audioStreamType 音频流类型（如 AudioManager.STREAM_MUSIC）
     * @param needOpen        用户发起的播放
     * @param delay           开始前的延迟（毫秒）
     * @return 是否开始播放
     */
    protected boolean startAudio(Playable playable, int audioStreamType, boolean needOpen, long delay) {
        // A missing item or path returns false before any state changes, so audio that is already
        // playing keeps playing.
        if (playable == null || playable.getPath() == null) {
            return false;
        }
        if (isPlayingAudio()) {
            stopAudio();
        }
        currentPlayable = playable;
        currentAudioStreamType = audioStreamType;
        currentAudioPlayer = new AudioDevice(playable.getPath(), playable.getDuration());
        // Called after currentAudioPlayer is assigned and before start, so the subclass can attach
        // its listener to the new player first.
        setOnPlayListener(playable);
        currentAudioPlayer.start(audioStreamType, delay);
        return true;
    }

    protected abstract void setOnPlayListener(Playable playable);

    public void stopAudio() {
        if (currentAudioPlayer != null) {
            currentAudioPlayer.stop();
        }
        // Passing currentPlayable always matches, so stopping clears both the player and the item.
        resetPlayer(currentPlayable);
    }

    public boolean isPlayingAudio() {
        return currentAudioPlayer != null && currentAudioPlayer.isPlaying();
    }

    protected void resetPlayer(Playable playable) {
        if (playable == currentPlayable) {
            currentAudioPlayer = null;
            currentPlayable = null;
        }
    }

    public int getCurrentAudioStreamType() {
        return currentAudioStreamType;
    }

    protected void onPlayFinished() {
    }

    protected void afterPlayback() {
    }

    /**
     * 绑定一个播放器和条目；该播放器被换掉后的回调无效。
     */
    public class BasePlayerListener implements AudioDevice.OnPlayListener {

        protected AudioDevice listenerPlayingAudioPlayer;

        protected Playable listenerPlayingPlayable;

        public BasePlayerListener(AudioDevice player, Playable playable) {
            this.listenerPlayingAudioPlayer = player;
            this.listenerPlayingPlayable = playable;
        }

        /**
         * Becomes false once startAudio has replaced, or resetPlayer has cleared, the player this
         * listener was made for.
         */
        protected boolean isValid() {
            return listenerPlayingAudioPlayer == currentAudioPlayer;
        }

        @Override
        public void onPlaying() {
        }

        @Override
        public void onCompletion() {
            resetPlayer(listenerPlayingPlayable);
        }

        @Override
        public void onInterrupt() {
            resetPlayer(listenerPlayingPlayable);
        }

        @Override
        public void onError(String error) {
            resetPlayer(listenerPlayingPlayable);
        }
    }
}
