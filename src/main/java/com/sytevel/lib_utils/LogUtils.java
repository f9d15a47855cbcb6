/*
 * Logs at error level, silently dropping null messages.
 */
package com.sytevel.lib_utils;

import android.util.Log;

public class LogUtils {

    public static void logError(String tag, String msg) {
        if (msg == null) return;
        Log.e(tag, msg);
    }
}
