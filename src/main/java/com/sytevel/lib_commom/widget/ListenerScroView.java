/*
 * ScrollView that forwards every scroll change to one optional listener, passing both new and old
 * offsets. The shorter constructors chain down to the three-argument one, filling in a null
 * attribute set and a default style of 0.
 */
package com.sytevel.lib_commom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ListenerScroView extends ScrollView {
    private OnScrollChangedListener listener = null;

    public ListenerScroView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListenerScroView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListenerScroView(Context context) {
        this(context, null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener sees the view after its own scroll handling.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChanged(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public interface OnScrollChangedListener { // 对外开放的接口
        public void onScrolled(int x, int y, int oldx, int oldy);
    }
}
