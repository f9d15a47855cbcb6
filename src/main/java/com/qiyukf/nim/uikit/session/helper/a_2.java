/*
 * Provides one shared touch listener. When the finger lifts, it maps the touch point to a
 * character in the TextView's layout and clicks the first ClickableSpan at that character.
 */
package com.qiyukf.nim.uikit.session.helper;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 文字中链接的点击：抬手处有链接时点击它，否则交给视图本身。
 */
public final class a_2 {

    private static final View.OnTouchListener LINK_TOUCH = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_UP on a TextView is examined. Every other case returns false, so the
            // view's own touch handling runs.
            if (!(v instanceof TextView) || event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            TextView textView = (TextView) v;
            Layout layout = textView.getLayout();
            if (!(textView.getText() instanceof Spanned) || layout == null) {
                return false;
            }
            // Converts the touch point to layout coordinates. For example, a touch at x 120 with
            // left padding 20 and scroll 0 gives x 100.
            int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
            int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] spans = ((Spanned) textView.getText()).getSpans(offset, offset, ClickableSpan.class);
            // Only the first span at the offset is clicked, and returning true keeps the event
            // away from the view's own onTouchEvent.
            if (spans.length > 0) {
                spans[0].onClick(textView);
                return true;
            }
            return false;
        }
    };

    public static View.OnTouchListener a() {
        return LINK_TOUCH;
    }
}
