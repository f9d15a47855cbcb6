// Stand-in for AutoLayout's AutoLinearLayout (com.zhy:autolayout), which no registry serves: a LinearLayout
// whose children's sizes, margins and padding, given in design pixels, are scaled to the screen once.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.autolayout.utils.AutoUtils;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        this(context, null);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        AutoLayoutConifg.getInstance().init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            for (int i = 0; i < getChildCount(); i++) {
                AutoUtils.autoSize(getChildAt(i));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
