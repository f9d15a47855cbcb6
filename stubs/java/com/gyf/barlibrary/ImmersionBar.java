// Stand-in for ImmersionBar (com.gyf.barlibrary), which no registry serves: lays an activity's content
// under a transparent status bar on init and puts the window back on destroy.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity activity;
    private int oldStatusBarColor;
    private int oldVisibility;

    public ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        View decor = activity.getWindow().getDecorView();
        oldStatusBarColor = activity.getWindow().getStatusBarColor();
        oldVisibility = decor.getSystemUiVisibility();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        decor.setSystemUiVisibility(oldVisibility | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void destroy() {
        activity.getWindow().setStatusBarColor(oldStatusBarColor);
        activity.getWindow().getDecorView().setSystemUiVisibility(oldVisibility);
    }
}
