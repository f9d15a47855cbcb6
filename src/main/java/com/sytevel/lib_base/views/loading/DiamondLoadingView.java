/*
 * Image view that holds a looping 12-frame loading animation as its background, which runs only
 * between explicit calls to startAnimation and stopAnimation.
 */
package com.sytevel.lib_base.views.loading;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sytevel.lib_base.R;

/**
 * Extends the platform ImageView instead of the AppCompat one, so the lint warning about that is
 * suppressed.
 */
@SuppressLint("AppCompatCustomView")
public class DiamondLoadingView extends ImageView {
    private AnimationDrawable animation = new AnimationDrawable();

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public DiamondLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each frame lasts 40 ms, so one cycle of the 12 frames takes 480 ms.
        animation.addFrame(ContextCompat.getDrawable(context, R.mipmap.zebra_ic_list_view_loading_1), 40);
        animation.addFrame(ContextCompat.getDrawable(context, R.mipmap.zebra_ic_list_view_loading_2), 40);
        animation.addFrame(ContextCompat.getDrawable(context, R.mipmap.zebra_ic_list_view_loading_3), 40);
        animation.addFrame(ContextCompat.getDrawable(context, R.mipmap.zebra_ic_list_view_loading_4), 40);
        animation.addFrame(ContextCompat.getDrawable(context, R.mipmap.zebra_ic_list_view_loading_5), 40);
        animation.addFrame(ContextCompat.getDrawable(context, R.mipmap.zebra_ic_list_view_loading_6), 40);
        animation.addFrame(ContextCompat.getDrawable(context, R.mipmap.zebra_ic_list_view_loading_7), 40);
        animation.addFrame(ContextCompat.getDrawable(context, R.mipmap.zebra_ic_list_view_loading_8), 40);
        animation.addFrame(ContextCompat.getDrawable(context, R.mipmap.zebra_ic_list_view_loading_9), 40);
        animation.addFrame(ContextCompat.getDrawable(context, R.mipmap.zebra_ic_list_view_loading_10), 40);
        animation.addFrame(ContextCompat.getDrawable(context, R.mipmap.zebra_ic_list_view_loading_11), 40);
        animation.addFrame(ContextCompat.getDrawable(context, R.mipmap.zebra_ic_list_view_loading_12), 40);
        // Not one-shot: after the last frame it wraps back to the first.
        animation.setOneShot(false);

        // Set as background, so any image source on this view draws on top of the animation;
        // setBackground needs API 16, hence the target annotation.
        setBackground(animation);
    }

    /**
     * Does nothing when the animation is already running.
     */
    public void startAnimation() {
        if (animation != null && !animation.isRunning()) {
            animation.start();
        }
    }

    /**
     * Does nothing when the animation is not running.
     */
    public void stopAnimation() {
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
    }
}
