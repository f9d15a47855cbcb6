/*
 * Adds a fixed gap after every list item, the last included: below it for orientation 1 and to its
 * right for any other value.
 */
package com.sytevel.lib_utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间隔, orientation 1 为竖直列表 (项下方留空)
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private int orientation;
    private int size;

    public DividerItemDecoration(Context context, int orientation, float heightDp) {
        this.orientation = orientation;
        // Converted to pixels once here, so later density changes are not picked up.
        this.size = DensityUtils.dp2px(context, heightDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 1) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }
}
