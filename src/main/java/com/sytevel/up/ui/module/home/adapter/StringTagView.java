/*
 * A BaseTagView that holds one String and shows it as its label.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.weight.flexbox.widget.BaseTagView;

public class StringTagView extends BaseTagView<String> {

    /**
     * The shorter constructors chain down with a null attribute set and a default style of 0.
     */
    public StringTagView(Context context) {
        this(context, null);
    }

    public StringTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public StringTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItem(String item) {
        // The base class stores the item first, and the text view is then updated so the label
        // matches the stored item.
        super.setItem(item);
        ViewUtils.setViewText(textView, item);
    }
}
