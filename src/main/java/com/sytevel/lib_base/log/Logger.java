/*
 * Writes error logs through android.util.Log, skipped when globally disabled or when content is
 * null.
 */
package com.sytevel.lib_base.log;

import android.util.Log;

public class Logger {
    public static boolean enabled = true;


    public static void logError(String tag, String content) {
        if (!enabled || content == null) return;
        Log.e(tag, content);
    }
}
