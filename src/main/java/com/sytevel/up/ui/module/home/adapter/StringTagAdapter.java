/*
 * Supplies plain-string tags to the flexbox TagAdapter. It tells the base class when a tag view
 * shows a given string and when a string counts as empty. It also builds a styled StringTagView
 * for one string.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.sytevel.up.weight.flexbox.adapter.TagAdapter;

import java.util.List;

public class StringTagAdapter extends TagAdapter<String, StringTagView> {

    public StringTagAdapter(Context context, List<String> tags, List<Integer> selectedTags) {
        super(context, tags, selectedTags);
    }

    @Override
    protected boolean matchesText(StringTagView tagView, String text) {
        return TextUtils.equals(tagView.getItem(), text);
    }

    @Override
    protected boolean isEmptyText(String text) {
        return TextUtils.isEmpty(text);
    }

    @Override
    protected StringTagView buildTagView(String text) {
        StringTagView view = new StringTagView(getContext());
        view.setPadding(20, 20, 20, 20);
        TextView textView = view.getTextView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER);
        view.setItemDefaultDrawable(defaultDrawable);
        view.setItemSelectDrawable(selectDrawable);
        view.setItemDefaultTextColor(defaultTextColor);
        view.setItemSelectTextColor(selectTextColor);
        view.setItem(text);
        return view;
    }
}
