/*
 * Returns the text of the message's robot text attachment unchanged.
 */
package com.qiyukf.unicorn.ui.viewholder;

import com.qiyukf.unicorn.protocol.attach.robot.RobotTextAttachment;

public class RobotTextHolder extends com.qiyukf.nim.uikit.session.viewholder.e {

    @Override
    protected final String r() {
        RobotTextAttachment text = (RobotTextAttachment) f_3.getAttachment();
        return text.getText();
    }
}
