/*
 * Callback reporting a new count for the item at a group position.
 */
package com.sytevel.up.ui.module.home.listener;

/**
 * 数量变化监听
 *
 */
public interface OnCountChangeListener {
    void onCountChanged(int groupPosition, int newCount);
}
