/*
 * Audio item contract: a file path, a duration, and an equality check between items.
 */
package com.qiyukf.nim.uikit.common.media.audio;

/**
 * 可播放的音频条目
 */
public interface Playable {

    String getPath();

    long getDuration();

    boolean isAudioEqual(Playable playable);
}
