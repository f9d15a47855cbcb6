/*
 * Supplies the view type count, the holder class for each position and the enabled state, which
 * BaseListAdapter passes on to the list.
 */
package com.qiyukf.nim.uikit.common.adapter;

/**
 * 列表的条目类型：每个位置用哪个 holder。
 */
public interface AdapterDelegate {

    int getViewTypeCount();

    Class<? extends com.qiyukf.nim.uikit.session.viewholder.b> viewHolderAtPosition(int position);

    boolean enabled(int position);
}
