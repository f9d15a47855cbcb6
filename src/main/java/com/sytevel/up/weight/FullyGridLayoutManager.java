/*
 * Makes the RecyclerView as tall as all its grid rows by measuring every item itself in onMeasure,
 * not just the ones on screen.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 嵌在其他布局里的网格: 量出所有行的高度, 让列表整块显示
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = 0;
        int rowHeight = 0;
        // Uses the smaller of the adapter and state counts; with no items the height stays 0.
        int count = Math.min(getItemCount(), state.getItemCount());
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Each cell gets an exact width of width / spanCount, so 1080 over 3 spans gives 360,
            // adjusted by the item's own layout width. The height is unbounded so the item chooses
            // it.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(width / getSpanCount(), View.MeasureSpec.EXACTLY), 0, p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, p.height);
            view.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, view.getMeasuredHeight() + p.topMargin + p.bottomMargin);
            // A row ends at its last column or at the last item. With span 3 and 7 items, rows
            // close at 2, 5 and 6, and the three tallest heights are summed.
            if (i % getSpanCount() == getSpanCount() - 1 || i == count - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
            recycler.recycleView(view);
        }
        // An exact height from the parent overrides the summed rows; the width is always the spec
        // size.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        setMeasuredDimension(width, height);
    }
}
