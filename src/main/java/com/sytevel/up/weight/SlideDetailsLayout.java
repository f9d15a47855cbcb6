/*
 * Flips between CLOSE and OPEN each time the layout itself is tapped and reports every new state
 * to one optional listener. b forces CLOSE and reports it only when asked.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 商品详情上拉/下拉切换：点击切换打开与关闭两种状态，并通知监听者
 */
public class SlideDetailsLayout extends LinearLayout implements View.OnClickListener {

    public enum SlideState {
        CLOSE, OPEN
    }

    public interface OnSlideDetailsListener {
        void onSlideStateChanged(SlideState state);
    }

    private SlideState state = SlideState.CLOSE;
    private OnSlideDetailsListener listener;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is its own click listener, so setting another OnClickListener on it replaces
        // the toggle.
        setOnClickListener(this);
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * 回到关闭状态(重新选中商品页时调用)
     */
    public void b(boolean notify) {
        // Resets even when no listener is set; passing false lets a caller reset without any
        // callback.
        state = SlideState.CLOSE;
        if (notify && listener != null) {
            listener.onSlideStateChanged(state);
        }
    }

    @Override
    public void onClick(View v) {
        state = state == SlideState.OPEN ? SlideState.CLOSE : SlideState.OPEN;
        if (listener != null) {
            listener.onSlideStateChanged(state);
        }
    }
}
