/*
 * Null-tolerant helpers that set visibility, text and images on Android views, so callers can pass
 * views that may be absent without checking first. Views of an unsupported type are silently left
 * untouched.
 */
package com.sytevel.lib_utils.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewUtils
{
    public static void setViewVisibility(View textView, int visibility)
    {
        if (textView != null)
        {
            textView.setVisibility(visibility);
        }
    }

    public static void setViewText(View view, CharSequence text)
    {
        if (view != null)
        {
            // A null text clears the view rather than being passed to setText.
            if (text == null) text = "";
            if (view instanceof TextView)
            {
                ((TextView) view).setText(text);
            }
            else if (view instanceof EditText)
            {
                ((EditText) view).setText(text);
            }
            else if (view instanceof CheckBox)
            {
                ((CheckBox) view).setText(text);
            }
        }
    }

    public static String nullToEmpty(String text)
    {
        // Maps both null and "" to "" and returns any other string unchanged.
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public static void setViewTextRes(View view, int res)
    {
        // Resource id 0 is skipped because it never names a valid resource, which leaves the
        // current text in place.
        if (view != null && res != 0)
        {
            if (view instanceof TextView)
            {
                ((TextView) view).setText(res);
            }
            else if (view instanceof EditText)
            {
                ((EditText) view).setText(res);
            }
            else if (view instanceof CheckBox)
            {
                ((CheckBox) view).setText(res);
            }
        }
    }

    public static void setViewImageRes(View view, int res)
    {
        if (view != null)
        {
            // Non-image views are ignored; the id is passed through without a zero check.
            if (view instanceof ImageView)
            {
                ((ImageView) view).setImageResource(res);
            }
        }
    }
}
