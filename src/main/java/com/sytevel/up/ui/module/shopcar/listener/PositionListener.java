/*
 * A minimal callback that reports only an int position, with no item attached.
 */
package com.sytevel.up.ui.module.shopcar.listener;

public interface PositionListener {
    void onPositionChanged(int position);
}
