package com.sytevel.up.weight.search;

import android.text.Editable;

/**
 * 搜索框事件
 */
public interface SearchListener {
    void onScanClicked();

    void onSearch(String keywords);

    void onTextChanged(Editable s);
}
