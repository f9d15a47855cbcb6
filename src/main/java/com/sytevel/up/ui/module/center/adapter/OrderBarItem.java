/*
 * Holds the icon and text resource ids for one order-bar entry; because it implements
 * Serializable, instances can be put into a Bundle or Intent.
 */
package com.sytevel.up.ui.module.center.adapter;

import java.io.Serializable;

public class OrderBarItem implements Serializable {

    private int iconRes;
    private int  textRes;

    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
