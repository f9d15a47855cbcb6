/*
 * Shows short or long toasts from a string resource or text, always with the UIKit context, so
 * callers need not pass one.
 */
package com.qiyukf.unicorn.util;

import android.widget.Toast;

import com.qiyukf.nim.uikit.UIKit;

public final class ToastUtil {

    public static void showToast(int resId) {
        Toast.makeText(UIKit.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        Toast.makeText(UIKit.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(int resId) {
        Toast.makeText(UIKit.getContext(), resId, Toast.LENGTH_LONG).show();
    }
}
