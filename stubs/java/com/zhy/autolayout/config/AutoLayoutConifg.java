// Stand-in for AutoLayout's AutoLayoutConifg (com.zhy:autolayout), which no registry serves: the screen
// size and the design size (manifest meta-data "design_width" / "design_height" in design pixels) that
// AutoUtils scales between. Without the meta-data the design is the screen itself (scale 1).
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class AutoLayoutConifg {

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private boolean useDeviceSize;
    private int designWidth;
    private int designHeight;

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Scale against the whole display, status bar included. */
    public void useDeviceSize() {
        useDeviceSize = true;
    }

    /** Reads the design size from the application's manifest meta-data, once. */
    public void init(Context context) {
        if (designWidth > 0) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidth = meta.getInt("design_width", 0);
                designHeight = meta.getInt("design_height", 0);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        if (useDeviceSize) {
            return metrics.heightPixels;
        }
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return metrics.heightPixels - (id > 0 ? res.getDimensionPixelSize(id) : 0);
    }

    public int getDesignWidth() {
        return designWidth > 0 ? designWidth : getScreenWidth();
    }

    public int getDesignHeight() {
        return designHeight > 0 ? designHeight : getScreenHeight();
    }
}
