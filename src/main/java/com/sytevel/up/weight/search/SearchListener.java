/*
 * Callbacks SearchView fires for cancel taps, search submits and text edits.
 */
package com.sytevel.up.weight.search;

import android.text.Editable;

/**
 * 搜索框的回调：取消、搜索、输入变化
 */
public interface SearchListener {
    void onScanClicked();

    void onSearch(String s);

    void onTextChanged(Editable editable);
}
