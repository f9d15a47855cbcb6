/*
 * Draws a progress bar that fills a rounded rectangle up to the current progress, sweeps a shine
 * bitmap over the filled part while loading, and centers a status text that turns white where the
 * fill covers it. Each frame, the fill is painted into an offscreen cacheBitmap, the shine is
 * composited only onto pixels already painted there, and the result reaches the screen through a
 * BitmapShader drawn inside the rounded border. A background thread advances the shine and posts a
 * redraw every 20 ms. setStop ends or restarts that thread, and reaching maxProgress calls finish,
 * which stops it.
 */
package com.sytevel.lib_base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.sytevel.lib_base.R;

public class FlikerProgressBar extends View implements Runnable {

    /**
     * SRC_ATOP keeps the destination's alpha, so the shine shows only where the cache already
     * holds painted fill.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    private Paint borderPaint;
    private Paint fillPaint;
    private Bitmap flickerBitmap;
    /**
     * Written by the animation thread and read by onDraw on the UI thread.
     */
    private float flickerOffset;
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    /**
     * In dp; used as the height whenever the parent does not fix it exactly.
     */
    private int defaultHeight = 35;
    private int stopColor, loadingColor, currentColor;
    private int textSize;
    private Paint textPaint;
    private Rect textBounds;
    private Thread thread;
    /**
     * stopped halts the shine and makes setProgress ignore new values; finished only changes the
     * label.
     */
    private boolean stopped, finished;
    /**
     * setProgress clamps progress to maxProgress, which is 100.
     */
    private float progress, maxProgress = 100;
    private String progressText;
    BitmapShader shader;
    private int radius;
    private int borderWidth;
    private RectF borderRect;

    public FlikerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initAttributes(AttributeSet attrs) {

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar);
        try {
            // getDimension returns the default unchanged when the attribute is missing, so these
            // defaults are raw pixels: 12 px text, radius 0 and a 1 px border.
            textSize = (int) a.getDimension(R.styleable.FlikerProgressBar_mtextSize, 12);
            loadingColor = a.getColor(R.styleable.FlikerProgressBar_loadingColor, Color.parseColor("#40c4ff"));
            stopColor = a.getColor(R.styleable.FlikerProgressBar_stopColor, Color.parseColor("#ff9800"));
            radius = (int) a.getDimension(R.styleable.FlikerProgressBar_radius, 0);
            borderWidth = (int) a.getDimension(R.styleable.FlikerProgressBar_borderWidth, 1);

        } finally {
            a.recycle();
        }
    }


    private void initPaints() {

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);


        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textBounds = new Rect();
        // Inset by borderWidth on every side so that the stroke, which is centered on the rect
        // edge, is not cut off at the view bounds; e.g. a 300x35 view with width 1 gives a rect
        // from (1,1) to (299,34).
        borderRect = new RectF(borderWidth,borderWidth,getMeasuredWidth()-borderWidth,getMeasuredHeight()-borderWidth);
        if (stopped) {
            currentColor = stopColor;
        } else {
            currentColor = loadingColor;
        }


        flickerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.flicker);
        // Starts one bitmap width left of 0, so the first sweep slides in from outside the view.
        flickerOffset = -flickerBitmap.getWidth();


        int bitmapWidth = flickerBitmap.getWidth();
        int bitmapHeight = flickerBitmap.getHeight();


        // Only the height is scaled, so the shine keeps its width; e.g. a 20 px tall bitmap in a
        // 60 px tall bar gives a scale of 3.
        float scaleHeight = (getMeasuredHeight()) / (bitmapHeight * 1.0f);


        //闪光图放大到和progressBar一样大
        Matrix matrix = new Matrix();
        matrix.postScale(1, scaleHeight);
        // Replaces the decoded bitmap with the stretched copy; the true flag filters it while
        // scaling.
        flickerBitmap = Bitmap.createBitmap(flickerBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

        initCache();
    }

    private void initCache() {
        // Its width and height equal the border rect's right and bottom edges. The shader is
        // anchored at the view origin, so the cache covers the whole rect.
        cacheBitmap = Bitmap.createBitmap(getMeasuredWidth() - borderWidth, getMeasuredHeight() - borderWidth, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);

        thread = new Thread(this);
        // The animation thread starts here, inside the first onMeasure, not when the view is
        // attached.
        thread.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width is taken from the parent in every mode; only the height falls back to the
        // default.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // e.g. 35 dp at density 2.0 gives a height of 70 px.
                height = dpToPx(defaultHeight);
                break;
            default:
                height = 0;
        }

        setMeasuredDimension(width, height);

        // Paints, cache and animation thread are built once, on the first measure, because they
        // need the measured size. setStop before that only sets the state they start from.
        if (cacheBitmap == null) {
            initPaints();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Order matters: border, then the fill over it, then the colored text, then the white
        // clipped copy laid over that text.
        drawBorder(canvas);
        drawFlicker(canvas);
        drawProgressText(canvas);
        drawClippedText(canvas);
    }

    private void drawBorder(Canvas canvas) {
        borderPaint.setColor(currentColor);
        canvas.drawRoundRect(borderRect,radius,radius,borderPaint);

    }

    private void drawFlicker(Canvas canvas) {

        fillPaint.setColor(currentColor);
        //处理进度条
        float tempX = (progress) / maxProgress * getMeasuredWidth();
        // Clips to the fill width, e.g. progress 25 of 100 on a 400 px view gives 100 px; the save
        // and restore keep this clip from limiting the shine draw below.
        cacheCanvas.save(Canvas.CLIP_SAVE_FLAG);
        cacheCanvas.clipRect(0, 0, tempX, getMeasuredHeight());

        //填充进度条画布
        cacheCanvas.drawColor(currentColor);


        cacheCanvas.restore();


        //处理闪光动画，且仅剪切进度条画布
        if (!stopped) {
            // Applied only for this draw and then removed, so the next frame's fill paints
            // normally.
            fillPaint.setXfermode(xfermode);
            // Vertically centered; after the stretch in initPaints the shine is about as tall as
            // the view, so this y offset is close to 0.
            cacheCanvas.drawBitmap(flickerBitmap, flickerOffset, (getMeasuredHeight() - flickerBitmap.getHeight()) / 2, fillPaint);
            fillPaint.setXfermode(null);
        }


        // A new shader each frame over the same cacheBitmap; drawing the rounded rect with it
        // shows the cache cut to the border's rounded shape.
        shader = new BitmapShader(cacheBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        fillPaint.setShader(shader);

        //将进度条画布的结果绘制到主画布
        canvas.drawRoundRect(borderRect,radius,radius,fillPaint);

    }

    private void drawProgressText(Canvas canvas) {
        textPaint.setColor(currentColor);

        progressText = getProgressText();

        //剧中显示
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        int textWidth = textBounds.width();
        int textHeight = textBounds.height();
        // Centered: e.g. a 300 px view with 60 px text starts at x 120, and y puts the baseline
        // half the text height below the middle.
        float x = (getMeasuredWidth() - textWidth) / 2;
        float y = (textHeight + getMeasuredHeight()) / 2;
        canvas.drawText(progressText, x, y, textPaint);
    }

    private void drawClippedText(Canvas canvas) {
        textPaint.setColor(Color.WHITE);

        int textWidth = textBounds.width();
        int textHeight = textBounds.height();

        float startX = (getMeasuredWidth() - textWidth) / 2;
        float y = (textHeight + getMeasuredHeight()) / 2;

        float tempX = (progress) / maxProgress * getMeasuredWidth();


        // Runs only once the fill passes the text's left edge. The clip runs from that edge to the
        // fill end, capped at 110% of the text width, so the white copy covers just the part lying
        // on the fill; e.g. startX 120, text 60 px and fill 150 turn the left half white.
        if (tempX > startX) {
            canvas.save(Canvas.CLIP_SAVE_FLAG);
            canvas.clipRect(startX, 0, Math.min(tempX, startX + textWidth * 1.1f), getMeasuredHeight());
            // Uses the progressText and textBounds set by drawProgressText in the same frame,
            // which is why that call comes first.
            canvas.drawText(progressText, startX, y, textPaint);
            canvas.restore();
        }

    }

    public void setProgress(float progress) {
        // Ignored while stopped, so a paused or finished bar keeps its value until setStop(false).
        if (!stopped) {
            // Values at or above maxProgress are clamped and finish the bar, e.g. setProgress(120)
            // stores 100 and shows the finished label.
            if (progress < maxProgress) {
                this.progress = progress;
            } else {
                this.progress = maxProgress;
                finish();
            }
            invalidate();

        }

    }

    public void setStop(boolean stop) {

        this.stopped = stop;
        // Before the first measure there is no thread yet; that measure takes the color and starts it.
        if (thread == null) {
            return;
        }

        if (stopped) {
            currentColor = stopColor;
            // The interrupt either wakes the sleeping thread, which then leaves through
            // InterruptedException, or the loop sees stopped on its next check.
            thread.interrupt();

        } else {
            currentColor = loadingColor;
            // A thread that has run cannot be started again, so a fresh Thread wraps this
            // Runnable.
            thread = new Thread(FlikerProgressBar.this);
            thread.start();
        }
        invalidate();
    }

    public void finish() {
        finished = true;
        // getProgressText ranks finished above stopped, so this shows the finished label, not the
        // stopped one.
        setStop(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A bar whose screen closes while it is still loading ends its sweep thread here.
        if (thread != null) {
            thread.interrupt();
        }
    }


    @Override
    public void run() {
        int bitMapWidth = flickerBitmap.getWidth();

        try {
                while (true) {
                    // stopped is checked on every pass, so setStop(true) ends the loop even if the
                    // interrupt does not land during a sleep.
                    if (stopped || thread.isInterrupted()) {
                        break;
                    }
                    // Moves the shine 5 dp per step; at 20 ms per step that is about 250 dp per
                    // second.
                    flickerOffset += dpToPx(5);

                    float tempX = (progress) / maxProgress * getMeasuredWidth();
                    // Once the shine's left edge reaches the fill end, it wraps back to one bitmap
                    // width left of 0, so it only sweeps filled pixels; e.g. a 40 px shine, 10 px
                    // steps and a 100 px fill wrap after 14 steps.
                    if (flickerOffset >= (tempX)) {
                        flickerOffset = -bitMapWidth;
                    }
                    // postInvalidate is used because this runs off the UI thread; onDraw then
                    // picks up the new offset.
                    postInvalidate();
                    Thread.sleep(20);

                }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }


    }

    public float getProgress() {
        return progress;
    }

    private String getProgressText() {
        // finished wins over stopped; otherwise the float progress is shown with a percent sign,
        // e.g. 42 shows as 42.0%.
        return finished ? "下载完成" : (stopped ? "继续" : progress + "%");

    }

    private int dpToPx(int dp) {
        // Truncates, e.g. 5 dp at density 1.5 gives 7 px.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp);
    }



}
