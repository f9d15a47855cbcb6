/*
 * A RecyclerView whose height measurement always uses a near-unbounded AT_MOST limit, so it sizes
 * itself to its full content.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyRecy extends RecyclerView {
    public MyRecy(Context context) {
        super(context);
    }

    public MyRecy(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecy(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in the rest;
        // Integer.MAX_VALUE shifted right by 2 gives 536870911, which fits. The parent's height
        // constraint is discarded.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >>2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }

}
