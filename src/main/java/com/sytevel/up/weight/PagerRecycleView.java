/*
 * Makes a RecyclerView inside a ViewPager keep its touch gestures. On every dispatched event it
 * walks up the parent chain to the nearest ViewPager and asks it not to intercept, then dispatches
 * as usual.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * ViewPager中的rv滑动嵌套时候的机制
 */
public class PagerRecycleView extends RecyclerView {
    public PagerRecycleView(Context context) {
        super(context);
    }

    public PagerRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ViewParent viewParent = getParent();
        // The loop ends only when it reaches a ViewPager ancestor.
        while (!(viewParent instanceof ViewPager)) {
            viewParent = viewParent.getParent();
        }
        // Done on every event, ACTION_DOWN included, so each gesture stays with this RecyclerView
        // instead of starting a page swipe.
        viewParent.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }


}
