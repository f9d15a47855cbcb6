/*
 * WebView that decides with a scrolling ancestor two levels up which of them handles vertical
 * drags. A touch-down claims the gesture, and a downward pull while scrollY is 0 hands it back to
 * that ancestor. Scroll offsets are tracked in onScrollChanged and reported as deltas to an
 * optional callback.
 */
package com.sytevel.lib_commom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ItemWebView extends WebView {
    private int scrollY;
    public float touchStartY;
    private float touchStartX;

    public ItemWebView(Context context) {
        super(context);
    }

    public ItemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Interception is re-allowed at the start of every event, and DOWN and UP then set it back
        // to disallowed. It needs two ViewParent ancestors, because a null parent makes this chain
        // throw.
        getParent().getParent().requestDisallowInterceptTouchEvent(false);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                touchStartY = event.getY();
                touchStartX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                float moveX = event.getX();
                float detaY = moveY - touchStartY;

                // Pulling down while at the top lets the outer container take over the gesture
                if (detaY > 0) {
                    if (scrollY == 0) {
                        getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        super.onTouchEvent(event);
        // The event is always reported as consumed, whatever the superclass did, so this view
        // keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Keeps the latest vertical offset so onTouchEvent can tell when the page sits at its top.
        scrollY = t;
        if (scrollCallback != null) {
            // Passes deltas, not positions: a scroll from t=100 to t=140 reports 40 as the second
            // argument.
            scrollCallback.onScrolled(l - oldl, t - oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);

    }


    private ItemWebView.OnScrollChangedCallback scrollCallback;

    public void setOnScrollChangedCallback(
            final ItemWebView.OnScrollChangedCallback onScrollChangedCallback) {
        scrollCallback = onScrollChangedCallback;
    }


    public interface OnScrollChangedCallback {
        void onScrolled(int l, int t);
    }


}
