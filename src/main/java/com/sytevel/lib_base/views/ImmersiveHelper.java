/*
 * On Lollipop and later, sets the activity's decor view to lay content out behind the status and
 * navigation bars in sticky immersive mode; older versions are left unchanged.
 */
package com.sytevel.lib_base.views;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class ImmersiveHelper {

    private static float statusBarAlpha = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 0.2f : 0.3f;

    public static void makeImmersive(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // LAYOUT_STABLE keeps the reported insets as if the bars were shown, so content does
            // not jump when they hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
