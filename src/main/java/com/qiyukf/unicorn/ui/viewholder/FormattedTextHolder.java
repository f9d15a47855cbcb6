/*
 * Renders a formatted-text attachment as rich text in the given TextView, limited to the bubble's
 * maximum content width and tied to the message's session id.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.robot.FormattedTextAttachment;
import com.qiyukf.unicorn.util.RichTextUtils;

public class FormattedTextHolder extends com.qiyukf.nim.uikit.session.viewholder.g {

    @Override
    protected final void a(TextView textView) {
        FormattedTextAttachment attachment = (FormattedTextAttachment) f_3.getAttachment();
        int width = (int) textView.getResources().getDimension(R.dimen.ysf_bubble_content_max_width);
        RichTextUtils.setRichText(textView, attachment.getText(), width, f_3.getSessionId());
    }

}
