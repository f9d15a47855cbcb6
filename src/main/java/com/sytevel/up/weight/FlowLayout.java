/*
 * Places children in rows from left to right, starting a new row when the next child would pass
 * the right edge, with spWidth as the gap between neighbours. onMeasure applies these row rules to
 * size the view, and onLayout applies them again to position each child. GONE children are skipped
 * in both.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: 子控件从左到右排列, 一行放不下时换行
 */
public class FlowLayout extends ViewGroup {
    /**
     * Horizontal gap in pixels, 0 by default; no vertical gap is added between rows.
     */
    private int spWidth;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 子控件之间的横向间距
     */
    public void setSpWidth(int spWidth) {
        this.spWidth = spWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so all children stay on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 check puts a child wider than the row on a line of its own instead of
            // leaving an empty row. For example, with maxWidth 100, spWidth 10 and three 40px
            // children, x goes 0, 50, 100, and the third child wraps because 100 + 40 > 100.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += w + spWidth;
            // Subtracting spWidth drops the trailing gap, so the content width is the widest row.
            width = Math.max(width, x - spWidth);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last row is never closed inside the loop, so its height is added here.
        height += lineHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right limit in the view's own coordinates. Because x starts at paddingLeft,
        // the test below is the same as onMeasure's test against the content width.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxWidth) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spWidth;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
