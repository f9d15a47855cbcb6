/*
 * Parses HTML with the platform Html class, either into plain text or into a tappable TextView.
 */
package com.qiyukf.unicorn.util;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * HTML 文本
 */
public final class RichTextUtils {

    /**
     * HTML 转为纯文本
     */
    public static String format(String html) {
        // Keeps only the text, e.g. "<b>Hi</b>" gives "Hi".
        return html == null ? "" : Html.fromHtml(html).toString();
    }

    public static void setRichText(TextView textView, String html, int maxWidth, String sessionId) {
        textView.setMaxWidth(maxWidth);
        textView.setText(Html.fromHtml(html == null ? "" : html));
        // Without LinkMovementMethod the parsed links would render but ignore taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
