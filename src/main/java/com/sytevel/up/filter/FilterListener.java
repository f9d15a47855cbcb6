/*
 * Callbacks for a filter popup: confirmed selections with price bounds, and popup taps.
 */
package com.sytevel.up.filter;

import java.util.List;

/**
 * 筛选弹窗的回调: 确认筛选条件与价格区间, 以及弹窗被点击关闭
 */
public interface FilterListener {
    void onFilterChanged(List<Object> selected, String minPrice, String maxPrice);

    void onPopupClicked();
}
