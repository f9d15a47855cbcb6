/*
 * A RecyclerView row holding a video player, with its player field bound by ButterKnife in the
 * constructor. Each bind loads the cover into a single thumbnail view owned by the holder and
 * turns a relative video URL into a full one. It then configures the player from a reused option
 * builder, with the row index as play position. Callbacks switch the shared video manager to
 * unmuted on prepare and on entering or leaving fullscreen, and log an analytics event when the
 * start icon is clicked. The fullscreen button opens the player in a window over the activity.
 */
package com.sytevel.up.video;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder {

    /**
     * Filled by the generated binding during ButterKnife.bind in the constructor, so it is null
     * before that call.
     */
    @BindView(R.id.video_item_player)
    StandardGSYVideoPlayer gsyVideoPlayer;

    protected Activity activity = null;
    /**
     * Created once per holder and reused on every bind as the player's thumbnail, so it has to be
     * detached from any earlier parent before being handed over again.
     */
    ImageView thumbImage;
    /**
     * One builder is kept per holder; each bind sets every option again before build, so values
     * from a previous row do not carry over.
     */
    com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder optionBuilder;

    public RecyclerItemNormalHolder(final Activity activity, View view) {
        super(view);
        this.activity = activity;
        ButterKnife.bind(this, view);
        // Shows the default picture with center crop until the cover load finishes.
        thumbImage = new ImageView(activity);
        thumbImage.setImageResource(R.mipmap.icon_c_default_3);
        thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        optionBuilder = new com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder();
    }

    /**
     * Called by the adapter for each position; videoItem.getVideoUrl() must be non-null, since
     * startsWith is called on it.
     */
    public void bind(int position, VideoItem videoItem) {
        ImageLoader.loadCroppedImage(activity, videoItem.getCoverUrl(), thumbImage, R.mipmap.icon_c_default_3);
        // An Android view can have only one parent, and a recycled row may still have the
        // thumbnail attached to its player, so it is removed before setThumbImageView passes it on
        // again.
        if (thumbImage.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) thumbImage.getParent();
            viewGroup.removeView(thumbImage);
        }
        // startsWith("http") matches both http and https URLs, which stay unchanged; "a/b.mp4"
        // becomes getPicConfig() + "a/b.mp4", and an empty string becomes the prefix alone.
        String videoUrl = videoItem.getVideoUrl();
        // relative paths are resolved against the configured host
        if(!videoUrl.startsWith("http"))
            videoUrl = SharedPreferencesUtils.getInstance(activity).getPicConfig() + videoUrl;
        LogUtils.logError("videoUrl..............", videoUrl);

        // The play tag and position together name this list and row for the player; touch gestures
        // are off, the rotation and fullscreen options are set, and no Wi-Fi prompt is shown.
        optionBuilder.setIsTouchWiget(false)
                .setThumbImageView(thumbImage)
                .setUrl(videoUrl)
                .setVideoTitle(videoItem.getTitle())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("RecyclerView2List")
                .setShowFullAnimation(false)
                .setNeedShowWifiTip(false)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.VideoAllCallBack() {
                    @Override
                    public void onStartPrepared(String s, Object... objects) {

                    }

                    // GSYVideoManager.instance() is shared by every row, so unmuting here affects
                    // the manager used by every player.
                    @Override
                    public void onPrepared(String s, Object... objects) {
                        GSYVideoManager.instance().setNeedMute(false);

                    }

                    // Logs the "find_12" analytics event each time a user clicks the start icon.
                    @Override
                    public void onClickStartIcon(String s, Object... objects) {
                        AreaStatistics.onEvent(activity, "find_12");
                    }

                    @Override
                    public void onClickStartError(String s, Object... objects) {

                    }

                    @Override
                    public void onClickStop(String s, Object... objects) {

                    }

                    @Override
                    public void onClickStopFullscreen(String s, Object... objects) {

                    }

                    @Override
                    public void onClickResume(String s, Object... objects) {

                    }

                    @Override
                    public void onClickResumeFullscreen(String s, Object... objects) {

                    }

                    @Override
                    public void onClickSeekbar(String s, Object... objects) {

                    }

                    @Override
                    public void onClickSeekbarFullscreen(String s, Object... objects) {

                    }

                    @Override
                    public void onAutoComplete(String s, Object... objects) {

                    }

                    // Entering or leaving fullscreen also clears the shared mute flag.
                    @Override
                    public void onEnterFullscreen(String s, Object... objects) {
                        GSYVideoManager.instance().setNeedMute(false);

                    }

                    @Override
                    public void onQuitFullscreen(String s, Object... objects) {
                        GSYVideoManager.instance().setNeedMute(false);

                    }

                    @Override
                    public void onQuitSmallWidget(String s, Object... objects) {

                    }

                    @Override
                    public void onEnterSmallWidget(String s, Object... objects) {

                    }

                    @Override
                    public void onTouchScreenSeekVolume(String s, Object... objects) {

                    }

                    @Override
                    public void onTouchScreenSeekPosition(String s, Object... objects) {

                    }

                    @Override
                    public void onTouchScreenSeekLight(String s, Object... objects) {

                    }

                    @Override
                    public void onPlayError(String s, Object... objects) {

                    }

                    @Override
                    public void onClickStartThumb(String s, Object... objects) {

                    }

                    @Override
                    public void onClickBlank(String s, Object... objects) {

                    }

                    @Override
                    public void onClickBlankFullscreen(String s, Object... objects) {

                    }

                })
                .build(gsyVideoPlayer);
        // Hidden on every bind because the same player view is reused for different rows.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        // Replaces any earlier listener on the fullscreen button, so only the latest bind's
        // handler runs.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFullscreen(gsyVideoPlayer);
            }
        });

    }

    /**
     * Opens the fullscreen window over the holder's activity, passing false for the action bar
     * flag and true for the status bar flag.
     */
    private void startFullscreen(StandardGSYVideoPlayer gsyVideoPlayer) {
        gsyVideoPlayer.startWindowFullscreen(activity, false, true);
    }
}
