/*
 * Holds HTML text for cmd 65 and shows it as plain text.
 */
package com.qiyukf.unicorn.protocol.attach.robot;

import android.content.Context;
import android.text.Html;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

/**
 * 富文本（HTML）消息。
 */
@JsonType(65)
public class FormattedTextAttachment extends BaseAttachment {

    @JsonField("text")
    private String text;

    public String getText() {
        return text;
    }

    @Override
    public String getContent(Context context) {
        // Html.fromHtml drops the markup, so "<b>hi</b>" becomes "hi"; a null text gives an empty
        // string.
        return Html.fromHtml(text == null ? "" : text).toString();
    }
}
