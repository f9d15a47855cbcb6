/*
 * Image view that shows a FrameAnimator's frames as its drawable, running the animator while
 * attached to a window and pausing it on detach. The constructors find the id list empty, so no
 * animator exists until setImageSrcs supplies frames. Each delivered frame goes through
 * setImageDrawable and so through the recycling view's display bookkeeping.
 */
package com.sytevel.lib_base.views.loading.FrameAnim;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 帧动画View
 */
public class FrameAnimView extends RecyclingImageView {
    protected FrameAnimator animator;
    /**
     * Collects ids only until the animator is built; later setImageSrcs calls go to the animator
     * and leave this list as it is.
     */
    private List<Integer> frameIdList = new ArrayList<>();

    /**
     * Values handed to the builder: 30 ms per frame, looping.
     */
    private int frameDuration = 30;
    private boolean repeat = true;

    /**
     * The id list is still empty here, so initFrames returns without creating an animator.
     */
    public FrameAnimView(Context context) {
        super(context);
        initFrames(null);
    }

    public FrameAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFrames(attrs);
    }

    public FrameAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFrames(attrs);
    }

    /**
     * Builds the animator only when frame ids are present, and runs it while the view is attached.
     * With an empty list it returns early and animator stays null.
     */
    private void initFrames(AttributeSet attrs) {
        if (frameIdList == null || frameIdList.size() == 0) {
            return;
        }
        int[] frameIds = new int[frameIdList.size()];
        for (int i = 0; i < frameIdList.size(); i++) {
            frameIds[i] = frameIdList.get(i);
        }

        animator = new FrameAnimator.Builder(getResources())
                .repeat(repeat)
                .frameIds(frameIds)
                .frameDuration(frameDuration)
                .build();

        animator.setListener(new FrameListener() {
            @Override
            public void onFrameAvailable(BitmapDrawable bitmapDrawable) {
                setImageDrawable(bitmapDrawable);
            }

            @Override
            public void onAnimationEnd() {

            }
        });
        // If the view is already attached, onAttachedToWindow has already run, so the animator has
        // to be started here.
        if (getWindowToken() != null) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // pause only sets a flag, so a frame message already scheduled can still arrive and set
        // one more drawable after detach.
        if (animator != null) {
            animator.pause();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Swaps the frame list on the existing animator, or builds the animator if it does not exist yet.
     */
    public void setImageSrcs(int[] frameIds){
        if (animator == null) {
            for (int id : frameIds) {
                frameIdList.add(id);
            }
            initFrames(null);
            return;
        }
        animator.setFrameIds(frameIds);
    }
}
