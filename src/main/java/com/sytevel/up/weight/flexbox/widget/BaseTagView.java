/*
 * Wraps one TextView and an item, and paints itself with one of two backgrounds and text colors
 * depending on its selected state, which setSelected applies.
 */
package com.sytevel.up.weight.flexbox.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 一个标签：文字 + 默认/选中两套背景和文字颜色
 */
public class BaseTagView<T> extends FrameLayout {

    /**
     * Protected so subclasses can style the label directly.
     */
    protected TextView textView;
    private T item;
    private Drawable defaultDrawable;
    private Drawable selectDrawable;
    private int defaultTextColor;
    private int selectTextColor;

    public BaseTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        addView(textView);
    }

    public void setItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setItemDefaultDrawable(Drawable drawable) {
        defaultDrawable = drawable;
        // Reapplies the current state so a new default look shows at once. The select setters do
        // not, so their values appear only on the next setSelected call.
        setSelected(isSelected());
    }

    public void setItemSelectDrawable(Drawable drawable) {
        selectDrawable = drawable;
    }

    public void setItemDefaultTextColor(int color) {
        defaultTextColor = color;
        setSelected(isSelected());
    }

    public void setItemSelectTextColor(int color) {
        selectTextColor = color;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // A null drawable here leaves the view with no background.
        setBackground(selected ? selectDrawable : defaultDrawable);
        textView.setTextColor(selected ? selectTextColor : defaultTextColor);
    }
}
