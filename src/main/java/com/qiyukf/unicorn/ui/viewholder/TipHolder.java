/*
 * Sets a tip row's text to the tip of f_3's attachment, cast to TipAttachment, so any other
 * attachment type throws ClassCastException.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.widget.TextView;

import com.qiyukf.unicorn.protocol.attach.robot.TipAttachment;

/**
 * 居中的提示
 */
public class TipHolder extends com.qiyukf.nim.uikit.session.viewholder.g {

    @Override
    protected final void a(TextView textView) {
        textView.setText(((TipAttachment) f_3.getAttachment()).getTip());
    }

    @Override
    protected final boolean l() {
        return true;
    }

    @Override
    protected final boolean m() {
        return false;
    }
}
