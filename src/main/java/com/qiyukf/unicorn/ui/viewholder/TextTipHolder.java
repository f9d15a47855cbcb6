/*
 * Sets the TextView to the question text of the message's QuestionAttachment, the type
 * RobotChoiceHolder sends when a row is tapped in session mode 1.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.widget.TextView;

import com.qiyukf.unicorn.g.a.session.QuestionAttachment;

public class TextTipHolder extends com.qiyukf.nim.uikit.session.viewholder.g {

    @Override
    protected final void a(TextView textView) {
        QuestionAttachment questionAttachment = (QuestionAttachment) f_3.getAttachment();
        textView.setText(questionAttachment.getQuestion());
    }
}
