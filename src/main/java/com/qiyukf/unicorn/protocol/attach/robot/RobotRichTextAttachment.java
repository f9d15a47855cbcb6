/*
 * Base for attachments whose "message" key holds HTML, shown as styled or plain text.
 */
package com.qiyukf.unicorn.protocol.attach.robot;

import android.content.Context;
import android.text.Html;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;

/**
 * 带 HTML 文本的机器人/客服消息。
 */
public class RobotRichTextAttachment extends BaseAttachment {

    @JsonField("message")
    protected String message;

    /**
     * A null message gives an empty result rather than an exception.
     */
    public CharSequence describe(Context context) {
        return Html.fromHtml(message == null ? "" : message);
    }

    @Override
    public boolean hasTextContent() {
        return true;
    }

    /**
     * The plain text is the styled text with its markup removed.
     */
    @Override
    public String getContent(Context context) {
        return describe(context).toString();
    }
}
