/*
 * Plain holder pairing a title resource, an icon resource and a target class, set once through the
 * constructor.
 */
package com.sytevel.lib_utils;

public class TabItem {
    public int titleResId;
    public Class<?> targetClass;
    public int iconResId;

    public TabItem(int titleResId, Class<?> targetClass, int iconResId) {
        this.titleResId = titleResId;
        this.targetClass = targetClass;
        this.iconResId = iconResId;
    }
}
