/*
 * Shows a 28dp square image, centered horizontally, with a small round dot placed over its top
 * edge to the right. The dot starts hidden, and callers toggle it with showBadge and hideBadge
 * while swapping the picture through either setImageSource overload.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 带消息角标的图片
 */
public class ImageMessageView extends RelativeLayout {
    private ImageView imageView;
    private View badge;//右上角红点

    public ImageMessageView(Context context) {
        this(context, null);
    }

    public ImageMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 28dp to pixels: at density 2 this gives 56px, so the dot is 14px wide and gets
        // a 28px left margin.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        LayoutParams imageParams = new LayoutParams(size, size);
        imageParams.addRule(CENTER_HORIZONTAL);
        addView(imageView, imageParams);

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFB1B62);
        badge = new View(context);
        badge.setBackground(dot);
        // The dot has no vertical rule, so it sits at the top edge, and it shares the image's
        // horizontal centering before its margin is applied.
        LayoutParams badgeParams = new LayoutParams(size / 4, size / 4);
        badgeParams.addRule(CENTER_HORIZONTAL);
        badgeParams.leftMargin = size / 2;
        addView(badge, badgeParams);
        // The dot is GONE until showBadge is called.
        hideBadge();
    }

    public void setImageSource(int id) {
        imageView.setImageResource(id);
    }

    public void setImageSource(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void showBadge() {
        badge.setVisibility(VISIBLE);
    }

    public void hideBadge() {
        badge.setVisibility(GONE);
    }
}
