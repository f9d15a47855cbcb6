/*
 * Image view that loops a 12-frame loading animation as its background and starts it as soon as
 * the view is constructed.
 */
package com.sytevel.lib_base.views.loading;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sytevel.lib_base.R;

/**
 * @Description: 统一的进度条
 */
public class MumLoadingView extends ImageView {
    private AnimationDrawable animation = new AnimationDrawable();

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public MumLoadingView(Context context, AttributeSet attrs) {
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

        // Set as background, so an image source on this view draws on top; setBackground needs API
        // 16, hence the target annotation.
        setBackground(animation);
        // Started here in the constructor, not on attach, and nothing in this class stops it.
        if (animation != null && !animation.isRunning()) {

            animation.start();
        }
    }


}
