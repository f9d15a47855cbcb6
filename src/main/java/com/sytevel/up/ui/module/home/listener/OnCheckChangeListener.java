/*
 * Callback reporting whether every item is now checked after a selection change.
 */
package com.sytevel.up.ui.module.home.listener;

/**
 * 为了监听是否全选出来的回调借口
 *
 */
public interface OnCheckChangeListener {
    void onCheckChanged(boolean isAllCheck);
}
