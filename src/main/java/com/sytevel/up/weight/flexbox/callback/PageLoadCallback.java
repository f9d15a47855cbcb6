/*
 * Receives a tapped tag's data index, named total, and all items.
 */
package com.sytevel.up.weight.flexbox.callback;

import java.util.List;

/**
 * 标签点击回调：被点的位置和全部标签
 */
public interface PageLoadCallback<T> {
    void onPageLoaded(int total, List<T> t);
}
