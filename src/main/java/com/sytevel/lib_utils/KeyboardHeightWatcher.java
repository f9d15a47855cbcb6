/*
 * Puts a global-layout listener on the activity's decor view and treats the gap between the view's
 * height and the visible frame's bottom as keyboard height. It reports only when that gap changes.
 */
package com.sytevel.lib_utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 通过可见区域变化判断软键盘弹出/收起
 */
public class KeyboardHeightWatcher {

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    public static void register(Activity activity, final KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int height = root.getHeight() - r.bottom;
                if (height == lastHeight) return;
                lastHeight = height;
                // More than a fifth of the root counts as shown: root 2000 px with visible bottom
                // 1200 gives 800 > 400, so onKeyboardShown(800). lastHeight starts at 0, so a
                // first layout with no gap reports nothing.
                if (height > root.getHeight() / 5) {
                    listener.onKeyboardShown(height);
                } else {
                    listener.onKeyboardHidden(height);
                }
            }
        });
    }
}
