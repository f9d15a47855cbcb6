/*
 * Turns off underlining for its text. When built with a Context, it also paints the text in the
 * theme color resource; the no-argument form leaves the color unchanged.
 */
package com.sytevel.lib_base.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import com.sytevel.lib_base.R;

@SuppressLint("ParcelCreator")
public class NoUnderlineSpan extends UnderlineSpan {
    private Context context;

    public NoUnderlineSpan() {
    }

    public NoUnderlineSpan(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (this.context != null) {
            ds.setColor(this.context.getResources().getColor(R.color.theme));
        }
        ds.setUnderlineText(false);
    }

}
