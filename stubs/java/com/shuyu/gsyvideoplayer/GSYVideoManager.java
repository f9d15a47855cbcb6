// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:gsyVideoPlayer), which no registry serves:
// the one platform MediaPlayer that the players share, which row (tag and position) it plays for,
// and the page-level pause / resume / release and back-from-fullscreen.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Backs every player with the platform MediaPlayer, making a new instance on each prepare and
 * freeing it on release, instead of running the library's pluggable player engines; it also has
 * none of the library's caching of played video.
 */
public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    MediaPlayer mediaPlayer;
    StandardGSYVideoPlayer player;
    private String playTag = "";
    private int playPosition = -1;
    private boolean pausedByPage;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Leaves the fullscreen player of this activity, if one is shown; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((StandardGSYVideoPlayer) child).quitFullscreen();
                return true;
            }
        }
        return false;
    }

    public static void releaseAllVideos() {
        INSTANCE.release();
    }

    public static void onPause() {
        MediaPlayer mp = INSTANCE.mediaPlayer;
        if (mp != null && INSTANCE.player != null && INSTANCE.player.isPlaying()) {
            INSTANCE.player.pause();
            INSTANCE.pausedByPage = true;
        }
    }

    public static void onResume() {
        if (INSTANCE.pausedByPage && INSTANCE.player != null) {
            INSTANCE.pausedByPage = false;
            INSTANCE.player.resume();
        }
    }

    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setNeedMute(boolean needMute) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(needMute ? 0f : 1f, needMute ? 0f : 1f);
        }
    }

    /** Hands the shared MediaPlayer to a player for the given row; the one playing before is stopped. */
    public MediaPlayer prepare(StandardGSYVideoPlayer newPlayer, String tag, int position) {
        release();
        player = newPlayer;
        playTag = tag == null ? "" : tag;
        playPosition = position;
        mediaPlayer = new MediaPlayer();
        return mediaPlayer;
    }

    void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        StandardGSYVideoPlayer old = player;
        player = null;
        playTag = "";
        playPosition = -1;
        pausedByPage = false;
        if (old != null) {
            old.onReleased();
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setPlayer(StandardGSYVideoPlayer player) {
        this.player = player;
    }
}
