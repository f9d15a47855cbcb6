// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu:gsyVideoPlayer), which no registry
// serves: a video view on the platform MediaPlayer (shared through GSYVideoManager) drawn on a
// TextureView, with cover, title, back, start and fullscreen controls found in getLayoutId()'s layout
// (ids surface_container, thumb, title, back, start, fullscreen), a mobile-network prompt, a
// volume swipe, and a fullscreen copy of the same class laid over the activity.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.sytevel.up.R;

import moe.codeest.enviews.ENPlayView;

/**
 * Has no seek bar, progress, time, loading view or tap-to-show controls like the library's player;
 * the start button toggles between play and pause, the cover hides once playback starts, and touch
 * gestures only change the volume.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    private final boolean ifCurrentIsFullscreen;
    private ViewGroup surfaceContainer;
    private ViewGroup thumbContainer;
    private TextView titleTextView;
    private ImageView backButton;
    private ImageView fullscreenButton;
    private View startButton;
    private TextureView textureView;
    private Surface surface;

    private String url;
    private String title;
    private View thumbImageView;
    private String playTag = "";
    private int playPosition = -1;
    private VideoAllCallBack callBack;
    private boolean isTouchWiget = true;
    private boolean needShowWifiTip = true;
    private boolean lockLand;
    private boolean rotateViewAuto = true;

    private boolean prepared;
    private boolean playing;
    private StandardGSYVideoPlayer smallPlayer;
    private int oldOrientation;
    private float downY;
    private int downVolume;

    public StandardGSYVideoPlayer(Context context) {
        this(context, false);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        ifCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ifCurrentIsFullscreen = false;
        init(context);
    }

    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    protected void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        surfaceContainer = (ViewGroup) findViewById(R.id.surface_container);
        thumbContainer = (ViewGroup) findViewById(R.id.thumb);
        titleTextView = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.back);
        fullscreenButton = (ImageView) findViewById(R.id.fullscreen);
        startButton = findViewById(R.id.start);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        if (ifCurrentIsFullscreen) {
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    quitFullscreen();
                }
            });
        }
    }

    public void setOptions(String url, String title, View thumbImageView, String playTag, int playPosition,
                           VideoAllCallBack callBack, boolean isTouchWiget, boolean needShowWifiTip,
                           boolean lockLand, boolean rotateViewAuto) {
        if (this.url != null && !this.url.equals(url) && GSYVideoManager.instance().getMediaPlayer() != null
                && isCurrentPlayer()) {
            // A recycled row is bound to another video: the old one stops.
            GSYVideoManager.releaseAllVideos();
        }
        this.url = url;
        this.title = title;
        this.playTag = playTag;
        this.playPosition = playPosition;
        this.callBack = callBack;
        this.isTouchWiget = isTouchWiget;
        this.needShowWifiTip = needShowWifiTip;
        this.lockLand = lockLand;
        this.rotateViewAuto = rotateViewAuto;
        titleTextView.setText(title);
        setThumbImageView(thumbImageView);
    }

    private void setThumbImageView(View view) {
        thumbImageView = view;
        if (view != null && thumbContainer != null) {
            thumbContainer.removeAllViews();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public boolean isIfCurrentIsFullscreen() {
        return ifCurrentIsFullscreen;
    }

    public boolean isPlaying() {
        return playing;
    }

    private boolean isCurrentPlayer() {
        return GSYVideoManager.instance().getPlayTag().equals(playTag)
                && GSYVideoManager.instance().getPlayPosition() == playPosition;
    }

    /**
     * Only these ten events are ever sent, so onClickStartError, the seek bar, small-window,
     * blank-tap, start-thumb, seek-position and brightness callbacks never fire here; in
     * fullscreen it still sends onClickStop and onClickResume, where the library sends their
     * Fullscreen variants.
     */
    private void fire(int event) {
        if (callBack == null) {
            return;
        }
        switch (event) {
            case 0: callBack.onStartPrepared(url, title, this); break;
            case 1: callBack.onPrepared(url, title, this); break;
            case 2: callBack.onClickStartIcon(url, title, this); break;
            case 3: callBack.onClickStop(url, title, this); break;
            case 4: callBack.onClickResume(url, title, this); break;
            case 5: callBack.onAutoComplete(url, title, this); break;
            case 6: callBack.onEnterFullscreen(url, title, this); break;
            case 7: callBack.onQuitFullscreen(url, title, this); break;
            case 8: callBack.onPlayError(url, title, this); break;
            case 9: callBack.onTouchScreenSeekVolume(url, title, this); break;
        }
    }

    private void clickStart() {
        if (url == null) {
            return;
        }
        MediaPlayer mp = GSYVideoManager.instance().getMediaPlayer();
        if (mp != null && prepared && (isCurrentPlayer() || ifCurrentIsFullscreen)) {
            if (playing) {
                fire(3);
                pause();
            } else {
                fire(4);
                resume();
            }
            return;
        }
        fire(2);
        if (needShowWifiTip && !isWifi()) {
            showWifiDialog();
        } else {
            startPlayLogic();
        }
    }

    /**
     * With no active network this counts as Wi-Fi and skips the mobile-data prompt, while the
     * library's Wi-Fi check is false without a network, so the library shows the prompt there.
     */
    private boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    protected void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("当前为非WIFI网络，是否继续播放？")
                .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startPlayLogic();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void startPlayLogic() {
        MediaPlayer mp = GSYVideoManager.instance().prepare(this, playTag, playPosition);
        prepared = false;
        fire(0);
        try {
            mp.setDataSource(url);
        } catch (Exception e) {
            fire(8);
            GSYVideoManager.releaseAllVideos();
            return;
        }
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                prepared = true;
                fire(1);
                resume();
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                fire(5);
                GSYVideoManager.releaseAllVideos();
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                fire(8);
                GSYVideoManager.releaseAllVideos();
                return true;
            }
        });
        addTextureView();
        mp.prepareAsync();
    }

    private void addTextureView() {
        surfaceContainer.removeAllViews();
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                MediaPlayer mp = GSYVideoManager.instance().getMediaPlayer();
                if (mp != null) {
                    mp.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        surfaceContainer.addView(textureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void pause() {
        MediaPlayer mp = GSYVideoManager.instance().getMediaPlayer();
        if (mp != null && prepared) {
            mp.pause();
        }
        showPlaying(false);
    }

    public void resume() {
        MediaPlayer mp = GSYVideoManager.instance().getMediaPlayer();
        if (mp != null && prepared) {
            mp.start();
            showPlaying(true);
        }
    }

    private void showPlaying(boolean isPlaying) {
        playing = isPlaying;
        if (thumbContainer != null && isPlaying) {
            thumbContainer.setVisibility(GONE);
        }
        if (startButton instanceof ENPlayView) {
            if (isPlaying) {
                ((ENPlayView) startButton).play();
            } else {
                ((ENPlayView) startButton).pause();
            }
        }
    }

    /** Called by the manager when the shared player is released: back to the cover. */
    public void onReleased() {
        prepared = false;
        showPlaying(false);
        if (thumbContainer != null) {
            thumbContainer.setVisibility(VISIBLE);
        }
        surfaceContainer.removeAllViews();
        textureView = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchWiget && !ifCurrentIsFullscreen) {
            return super.onTouchEvent(event);
        }
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A vertical swipe changes the music volume: the whole height is the whole range.
                float deltaY = downY - event.getY();
                int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volume = Math.max(0, Math.min(max, downVolume + (int) (deltaY * max / Math.max(1, getHeight()))));
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                showVolumeDialog(deltaY, max == 0 ? 0 : volume * 100 / max);
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(downY - event.getY()) > 10) {
                    fire(9);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Shows the level as a short Toast, while the library opens a volume dialog with a progress
     * bar.
     */
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        Toast.makeText(getContext(), "音量 " + volumePercent + "%", Toast.LENGTH_SHORT).show();
    }

    /** Lays a copy of this player (same class, fullscreen) over the activity; playback moves to it. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = GSYVideoManager.activityOf(context);
        StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, Boolean.TRUE);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        full.setOptions(url, title, null, playTag, playPosition, callBack, true, needShowWifiTip, lockLand, rotateViewAuto);
        full.smallPlayer = this;
        full.prepared = prepared;
        full.setBackgroundColor(Color.BLACK);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        full.oldOrientation = activity.getRequestedOrientation();
        if (lockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (rotateViewAuto) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        if (GSYVideoManager.instance().getMediaPlayer() != null && isCurrentPlayer()) {
            GSYVideoManager.instance().setPlayer(full);
            full.addTextureView();
            full.showPlaying(playing);
        }
        fire(6);
        return full;
    }

    /** Removes this fullscreen copy; playback goes back to the player it was made from. */
    public void quitFullscreen() {
        Activity activity = GSYVideoManager.activityOf(getContext());
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity.getActionBar() != null) {
                activity.getActionBar().show();
            }
            activity.setRequestedOrientation(oldOrientation);
        }
        if (smallPlayer != null && GSYVideoManager.instance().getMediaPlayer() != null
                && GSYVideoManager.instance().getPlayTag().equals(playTag)
                && GSYVideoManager.instance().getPlayPosition() == playPosition) {
            GSYVideoManager.instance().setPlayer(smallPlayer);
            smallPlayer.prepared = prepared;
            smallPlayer.addTextureView();
            smallPlayer.showPlaying(playing);
        }
        fire(7);
    }
}
