/*
 * Shows a single separator tip line. Only a QuitSessionAttachment sets its text, which becomes the
 * quit-session tip.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.g.a.session.QuitSessionAttachment;

public class SeparatorHolder extends com.qiyukf.nim.uikit.session.viewholder.b {

    private TextView tipText;

    @Override
    protected final int d() {
        return R.layout.ysf_message_item_separator;
    }

    @Override
    protected final void e() {
        this.tipText = (TextView) b(R.id.ysf_message_item_separator_text);
    }

    @Override
    protected final void f() {
        // Any other attachment type leaves the view's existing text, including text from an
        // earlier bind.
        if (f_3.getAttachment() instanceof QuitSessionAttachment) {
            this.tipText.setText(R.string.ysf_msg_quit_session_tips);
        }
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
