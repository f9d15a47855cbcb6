/*
 * Returns the text of a robot rich-text attachment as a String built from describe(a).
 */
package com.qiyukf.unicorn.ui.viewholder;

import com.qiyukf.unicorn.protocol.attach.robot.RobotRichTextAttachment;

public class RobotRichTextHolder extends com.qiyukf.nim.uikit.session.viewholder.e {

    @Override
    protected final String r() {
        RobotRichTextAttachment richText = (RobotRichTextAttachment) this.f_3.getAttachment();
        return richText.describe(a).toString();
    }
}
