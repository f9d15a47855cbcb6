/*
 * Wraps the text, or an empty string for null, in a SpannableString and lets Linkify add link
 * spans for web URLs and phone numbers.
 */
package com.qiyukf.nim.uikit.session.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;

/**
 * 给文字中的网址、电话加上链接。
 */
public final class d {

    public static CharSequence a(Context context, CharSequence text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        return spannable;
    }
}
