/*
 * TextView whose paint draws text struck through, configured in its XML-inflation constructor.
 */
package com.sytevel.lib_commom.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class DeleteLineTextView extends TextView {
    public DeleteLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFlags replaces every paint flag, so anti-aliasing is switched back on in the next
        // line.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        getPaint().setAntiAlias(true);
    }
}
