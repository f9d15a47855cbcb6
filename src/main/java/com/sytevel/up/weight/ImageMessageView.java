package com.sytevel.up.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 带未读红点的图标按钮
 */
public class ImageMessageView extends FrameLayout {
    private ImageView imageView;
    private View badgeView;

    public ImageMessageView(Context context) {
        this(context, null);
    }

    public ImageMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#FB1B62"));
        badgeView = new View(context);
        badgeView.setBackground(dot);
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        addView(badgeView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public void setImageSource(int id) {
        imageView.setImageResource(id);
    }

    public void setImageSource(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void showBadge() {
        badgeView.setVisibility(VISIBLE);
    }

    public void hideBadge() {
        badgeView.setVisibility(GONE);
    }
}
