/*
 * Shows short toasts from a string or a string resource, ignoring a null context or message; the
 * toast is built on the application context rather than the caller's.
 */
package com.sytevel.lib_utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, int message) {
        if (context == null) return;
        showToast(context, context.getString(message));
    }

    public static void showToast(Context context, String message) {
        if (context == null || message == null) return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
