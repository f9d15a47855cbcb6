/*
 * Stores the application context taken in init for later getContext calls; getContext returns null
 * until init has run.
 */
package com.qiyukf.nim.uikit;

import android.content.Context;

/**
 * 界面组件的全局上下文
 */
public final class UIKit {

    private static Context context;

    public static void init(Context context) {
        UIKit.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
