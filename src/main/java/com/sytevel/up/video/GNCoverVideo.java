/*
 * A list-row video player that uses its own cover layout and loads a cover image into the
 * thumbnail view with Glide. The base class runs init, which then looks up the thumbnail and start
 * views for later use. loadCover keeps the cover URL and row position as well as showing the
 * image. Going fullscreen produces a second player instance, which receives the same cover and
 * position from this one.
 */
package com.sytevel.up.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sytevel.up.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import moe.codeest.enviews.ENPlayView;

public class GNCoverVideo extends StandardGSYVideoPlayer {

    /**
     * Set in init; loadCover draws into it, so loadCover is only useful after init has run.
     */
    ImageView coverImage;
    int position;
    String coverUrl;
    public GNCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GNCoverVideo(Context context) {
        super(context);
    }

    public GNCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ENPlayView playView;

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = (ImageView) findViewById(R.id.thumbImage);
        playView = (ENPlayView) findViewById(R.id.start);
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        super.showVolumeDialog(deltaY, volumePercent);
    }



    @Override
    protected void showWifiDialog() {
        super.showWifiDialog();
    }

    /**
     * Makes the base player inflate the cover layout, which must contain the thumbImage and start
     * ids that init looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    /**
     * The URL and position are stored as well as loaded, so startWindowFullscreen can repeat the
     * same cover on the fullscreen copy; Glide is given the application context rather than the
     * view's own context.
     */
    public void loadCover(String url,int mPosition) {
        this.coverUrl = url;
        this.position = mPosition;

        Glide.with(getContext().getApplicationContext())
                .load(url)
                .into(coverImage);

    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast requires the base class to build the fullscreen player as a GNCoverVideo; any
        // other type throws ClassCastException here.
        GNCoverVideo gnCoverVideo = (GNCoverVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        // the fullscreen player is a new instance, so hand over the cover
        gnCoverVideo.loadCover(coverUrl,position);
        return gnCoverVideo;
    }
}
