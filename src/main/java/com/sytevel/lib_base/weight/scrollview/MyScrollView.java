/*
 * Extends ScrollView so each scroll change reports the new vertical offset to at most one
 * listener. The three constructors only pass their arguments through to ScrollView.
 */
package com.sytevel.lib_base.weight.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 基本功能：自定义控件
 */
public class MyScrollView extends ScrollView{

    /**
     * Holds at most one listener. Each setOnScrollListener call replaces it, and null turns the
     * callback off.
     */
    private OnScrollListener listener ;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener != null){
            // Only the new vertical offset t is passed on; the horizontal offset and the previous
            // offsets are dropped.
            listener.onScrolled(t);
        }
    }

    public interface OnScrollListener{
        void onScrolled(int scrollViewY);
    }

    public void setOnScrollListener(OnScrollListener listener){
        this.listener = listener;
    }
}
