/*
 * Text bubble holder: it inflates the shared text layout, finds its TextView once in e(), and sets
 * it to r() on every bind. Received and sent messages get the left and right bubble backgrounds.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.widget.TextView;

import com.qiyukf.unicorn.R;

/**
 * 文字气泡，显示 r() 的文字。
 */
public abstract class e extends b {

    private TextView textView;

    protected abstract String r();

    @Override
    protected int d() {
        return R.layout.ysf_message_item_text;
    }

    @Override
    protected void e() {
        textView = (TextView) b(R.id.ysf_message_item_text);
    }

    @Override
    protected void f() {
        textView.setText(r());
    }

    @Override
    protected int i() {
        return R.drawable.ysf_message_left_bg_no_padding_selector;
    }

    @Override
    protected int j() {
        return R.drawable.ysf_message_right_bg_no_padding_selector;
    }
}
