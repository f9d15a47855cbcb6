/*
 * When a list laid out by a LinearLayoutManager goes idle and no item is fully on screen,
 * smooth-scrolls to the first partly visible item.
 */
package com.sytevel.up.weight.banner;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滑动停止后把最靠前的可见页滚到位
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = manager.findFirstCompletelyVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION) {
                position = manager.findFirstVisibleItemPosition();
            }
            // This is true only on the fallback path: if any item is completely visible, position
            // equals it and nothing scrolls.
            if (position != RecyclerView.NO_POSITION && position != manager.findFirstCompletelyVisibleItemPosition()) {
                recyclerView.smoothScrollToPosition(position);
            }
        }
    }
}
