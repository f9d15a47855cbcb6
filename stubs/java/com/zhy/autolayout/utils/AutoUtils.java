// Stand-in for AutoLayout's AutoUtils (com.zhy:autolayout), which no registry serves: turns sizes in
// design pixels into screen pixels (by width or by height) and scales a view's size, margins and padding.
package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoUtils {

    /** Tag key marking a view whose sizes were already scaled, so it is scaled only once. */
    private static final int SCALED = 0x7f7f0001;

    public static void autoSize(View view) {
        AutoLayoutConifg.getInstance().init(view.getContext());
        if (view.getTag(SCALED) != null) {
            return;
        }
        view.setTag(SCALED, Boolean.TRUE);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = getPercentWidthSize(lp.width);
            }
            if (lp.height > 0) {
                lp.height = getPercentHeightSize(lp.height);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(getPercentWidthSize(mlp.leftMargin), getPercentHeightSize(mlp.topMargin),
                        getPercentWidthSize(mlp.rightMargin), getPercentHeightSize(mlp.bottomMargin));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
    }

    public static int getPercentWidthSize(int val) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        return (int) ((long) val * config.getScreenWidth() / config.getDesignWidth());
    }

    public static int getPercentHeightSize(int val) {
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        return (int) ((long) val * config.getScreenHeight() / config.getDesignHeight());
    }
}
