/*
 * FrameAnimator calls it with each frame and when a non-repeating run ends.
 */
package com.sytevel.lib_base.views.loading.FrameAnim;

import android.graphics.drawable.BitmapDrawable;

/**
 * @Description: 帧动画监听
 */
public interface FrameListener {
    void onFrameAvailable(BitmapDrawable bitmapDrawable);
    void onAnimationEnd();
}
