// Stand-in for ENPlayView (moe.codeest:enviews), which no registry serves: the round play / pause
// button of the video player; draws a triangle (play) or two bars (pause).
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
    }

    /**
     * Switches to the pause bars at once on the next draw, while the library's ENPlayView animates
     * between the two shapes.
     */
    public void play() {
        playing = true;
        invalidate();
    }

    public void pause() {
        playing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(w / 2, h / 2, r - 2, paint);
        paint.setStyle(Paint.Style.FILL);
        if (playing) {
            canvas.drawRect(w / 2 - r / 3, h / 2 - r / 3, w / 2 - r / 9, h / 2 + r / 3, paint);
            canvas.drawRect(w / 2 + r / 9, h / 2 - r / 3, w / 2 + r / 3, h / 2 + r / 3, paint);
        } else {
            Path path = new Path();
            path.moveTo(w / 2 - r / 4, h / 2 - r / 3);
            path.lineTo(w / 2 + r / 3, h / 2);
            path.lineTo(w / 2 - r / 4, h / 2 + r / 3);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
