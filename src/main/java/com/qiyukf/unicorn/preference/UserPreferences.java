/*
 * Reads and writes the earphone-mode flag in the private "ysf_user" preferences of the SDK
 * context; apply() saves in the background and the getter defaults to false when unset.
 */
package com.qiyukf.unicorn.preference;

import android.content.Context;

import com.qiyukf.unicorn.UnicornCore;

/**
 * 用户设置
 */
public final class UserPreferences {

    public static void setEarphoneMode(boolean on) {
        UnicornCore.getContext().getSharedPreferences("ysf_user", Context.MODE_PRIVATE).edit()
                .putBoolean("earphone_mode", on).apply();
    }

    public static boolean isEarphoneMode() {
        return UnicornCore.getContext().getSharedPreferences("ysf_user", Context.MODE_PRIVATE)
                .getBoolean("earphone_mode", false);
    }
}
