/*
 * Lays items out in a line like LinearLayoutManager and, on every scroll state change, reports the
 * first visible position to one optional listener. The position counts as selected when scrolling
 * stops, and as scrolled while dragging or settling.
 */
package com.sytevel.up.weight.banner;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 轮播用的横向/纵向布局，滑动停止时报告当前页
 */
public class OverFlyingLayoutManager extends LinearLayoutManager {

    private OnPageChangeListener listener;

    public OverFlyingLayoutManager(float minScale, int itemSpace, int orientation) {
        super(null, orientation, false);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (listener == null) {
            return;
        }
        // With no items attached this is NO_POSITION, and nothing is reported.
        int position = findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            listener.onPageSelected(position);
        } else {
            listener.onPageScrolled(position);
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrolled(int position);
    }
}
