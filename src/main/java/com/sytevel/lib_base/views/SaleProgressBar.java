/*
 * Draws a horizontal progress bar: a rounded outline, a fill whose width tracks progress out of
 * maxProgress, and a highlight image that slides across the filled part while the bar runs. The
 * first measure builds the paints and an offscreen bitmap sized to the view, then starts a
 * background thread that moves the highlight and requests a redraw every 20 ms. onDraw draws the
 * outline and renders the fill into the offscreen bitmap, which it then uses as a shader for the
 * rounded rect. It then draws the centered text twice, the second time in white clipped to the
 * filled span. setStop switches the color and starts or interrupts the thread. setProgress acts
 * only while the bar is running, and it stops the bar once progress reaches the maximum.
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

public class SaleProgressBar extends View implements Runnable{

    private int borderWidth;
    private int loadingColor;
    private int stopColor;
    private int currentColor;
    /**
     * Ranges from 0 up to maxProgress, with setProgress clamping the top; the fill covers progress
     * / maxProgress of the view width.
     */
    private float progress;
    private boolean isFinish;
    /**
     * While true, the bar shows stopColor, setProgress is ignored and the animation loop exits.
     */
    private boolean isStop;

    private Thread animThread;
    /**
     * Offscreen surface sized to the view minus borderWidth; drawProgress paints the fill into it
     * and then uses it as a shader.
     */
    private Canvas cacheCanvas;
    private Bitmap cacheBitmap;
    private RectF bounds;

    private Bitmap flickerBitmap;
    /**
     * Left x of the highlight image inside the offscreen bitmap; run advances it and wraps it back
     * to minus the image width.
     */
    private float flickerOffset;


    private int textSize;
    private int radius;

    private Paint strokePaint;
    private Paint fillPaint;
    private Paint textPaint;
    BitmapShader shader;
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

    private Rect textBounds;
    private String progressText;
    private int defaultHeight = 35; //dp
    private float maxProgress = 100;


    public SaleProgressBar(Context context) {
        this(context, null);
    }

    public SaleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    /**
     * Defaults apply when an attribute is absent. isStop defaults to true, so a new bar ignores
     * setProgress until setStop(false) is called. The textSize fallback of 12 is taken as pixels,
     * unscaled.
     */
    private void loadAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar);
        try {
            textSize = (int)ta.getDimension(R.styleable.FlikerProgressBar_mtextSize, 12);
            loadingColor = ta.getColor(R.styleable.FlikerProgressBar_loadingColor, Color.parseColor("#40c4ff"));
            stopColor = ta.getColor(R.styleable.FlikerProgressBar_stopColor, Color.parseColor("#ff9800"));
            radius = (int)ta.getDimension(R.styleable.FlikerProgressBar_radius, 0);
            borderWidth = (int)ta.getDimension(R.styleable.FlikerProgressBar_borderWidth, 1);
            progress = ta.getFloat(R.styleable.FlikerProgressBar_progress, 0f);
            isFinish = ta.getBoolean(R.styleable.FlikerProgressBar_isFinish,true);
            isStop = ta.getBoolean(R.styleable.FlikerProgressBar_isStop,true);
        } finally {
            ta.recycle();
        }
    }

    /**
     * Runs only from the first onMeasure, because bounds, the highlight scale and the offscreen
     * bitmap all depend on the measured size; a later size change keeps these first values.
     */
    private void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(borderWidth);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textBounds = new Rect();

        // Inset by borderWidth so the stroke, which is centered on the rect edge, stays inside the
        // view.
        bounds = new RectF(borderWidth, borderWidth,getMeasuredWidth()-borderWidth,getMeasuredHeight()-borderWidth);
        if(isStop){
            currentColor = stopColor;
        }else{
            currentColor = loadingColor;
        }

        flickerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.flicker);//加载图片
        flickerOffset = -flickerBitmap.getWidth();//有图片屏幕左侧滑入

        //图片压缩
        int width = flickerBitmap.getWidth();
        int height = flickerBitmap.getHeight();
        // Only the height is scaled to the view height; for example, a 20 px tall image in a 96 px
        // view gets scaleHeight 4.8 while its width stays unchanged.
        float scaleHeight = ((float) getMeasuredHeight()) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(1, scaleHeight);

        flickerBitmap = Bitmap.createBitmap(flickerBitmap, 0, 0, width, height, matrix, true);

        initCache();
    }

    private void initCache() {
        cacheBitmap = Bitmap.createBitmap(getMeasuredWidth()-borderWidth, getMeasuredHeight()-borderWidth, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);

        // The thread starts even when isStop is true; run then returns at once, and setStop(false)
        // later starts a new thread.
        animThread = new Thread(this);
        animThread.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int witdhMeasure = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasure = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.EXACTLY: {
                break;
            }
            case MeasureSpec.AT_MOST: {
                // With AT_MOST or UNSPECIFIED the bar is always defaultHeight (35dp) tall, whatever
                // space is offered. EXACTLY keeps the spec size.
                heightMeasure = dpToPx(defaultHeight);
                break;
            }
            case MeasureSpec.UNSPECIFIED: {
                heightMeasure = dpToPx(defaultHeight);
                break;
            }
            default:
                heightMeasure = 0;
                break;
        }
        setMeasuredDimension(witdhMeasure, heightMeasure);

        // A non-null cacheBitmap marks that initPaints has already run.
        if(cacheBitmap == null) {
            initPaints();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawProgress(canvas);
        drawText(canvas);
        drawClippedText(canvas);
    }

    private void drawBackground(Canvas canvas) {
        strokePaint.setColor(currentColor);
        canvas.drawRoundRect(bounds, radius, radius, strokePaint);
    }

    private void drawProgress(Canvas canvas) {
        fillPaint.setColor(currentColor);

        // Example: progress 40 in a 300 px wide view gives right = 0.4 * 300 = 120 px.
        float right = progress / maxProgress * getMeasuredWidth();

        // The clip limits drawColor to the filled span, and restore keeps that clip off the
        // highlight drawn next.
        cacheCanvas.save(Canvas.CLIP_SAVE_FLAG);
        cacheCanvas.clipRect(0, 0, right, getMeasuredHeight());
        cacheCanvas.drawColor(currentColor);
        cacheCanvas.restore();

        if(!isStop){
            // SRC_ATOP draws the highlight only over pixels already painted in the cache, so it
            // appears only inside the filled part.
            fillPaint.setXfermode(xfermode);
            cacheCanvas.drawBitmap(flickerBitmap, flickerOffset, (getMeasuredHeight() - flickerBitmap.getHeight()) / 2, fillPaint);
            fillPaint.setXfermode(null);
        }

        // Drawing the rounded rect with the cache as a CLAMP shader trims the square-cornered fill
        // to the bar's rounded shape.
        shader = new BitmapShader(cacheBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        fillPaint.setShader(shader);

        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
    }

    private void drawText(Canvas canvas) {
        textPaint.setColor(currentColor);

        progressText = getProgressText();
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);

        int textWidth = textBounds.width();
        int textHeight = textBounds.height();

        // This is integer division: width 301 with text width 100 gives 100. The y value is the
        // baseline; for example, textHeight 20 in a 96 px view puts it at 58, so the glyphs span
        // 38 to 58 around the middle at 48.
        float textStartX = (getMeasuredWidth() - textWidth) / 2;
        float textStartY = (textHeight + getMeasuredHeight()) / 2;

        canvas.drawText(progressText, textStartX, textStartY, textPaint);
    }

    /**
     * Must run after drawText, which sets the progressText and textBounds reused here. It draws a
     * white copy clipped to the part of the text the fill covers, so text over the fill reads
     * white while the rest keeps the bar color.
     */
    private void drawClippedText(Canvas canvas) {
        textPaint.setColor(Color.WHITE);

        int textWidth = textBounds.width();
        int textHeight = textBounds.height();
        float textStartX = (getMeasuredWidth() - textWidth) / 2;
        float textStartY = (textHeight + getMeasuredHeight()) / 2;

        float right = (progress / maxProgress) * getMeasuredWidth();

        if(right > textStartX) {
            canvas.save(Canvas.CLIP_SAVE_FLAG);
            // The right edge stops 1.1 text widths past the start: text starting at 100 with width
            // 100 clips at 210 even when right is 250.
            canvas.clipRect(textStartX, 0, Math.min(right, textStartX + textWidth*1.1f), getMeasuredHeight());

            canvas.drawText(progressText, textStartX, textStartY, textPaint);
            canvas.restore();
        }
    }

    public void setProgress(float progress) {
        if(!isStop){
            // Values at or above maxProgress are clamped and call finish, which stops the bar;
            // lower values, including negatives, are stored as given. While the bar is stopped,
            // the call does nothing, not even a redraw.
            if(progress < maxProgress) {
                this.progress = progress;
            } else {
                this.progress = maxProgress;
                finish();
            }
            invalidate();
        }
    }

    /**
     * Before the first measure, which makes animThread, it only sets the state that measure starts
     * from. Stopping interrupts the thread; resuming starts a fresh one.
     */
    public void setStop(boolean Stop){
        isStop = Stop;
        if(animThread == null){
            return;
        }
        if(isStop){
            currentColor = stopColor;
            animThread.interrupt();
        }else{
            currentColor = loadingColor;
            animThread = new Thread(this);
            animThread.start();
        }
        invalidate();
    }

    /**
     * Marks the bar finished and stops it, which switches it to stopColor and interrupts the
     * thread; a later setStop(false) starts it again.
     */
    public void finish(){
        isFinish = true;
        setStop(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A bar whose screen closes while it is still running ends its animation thread here.
        if(animThread != null) {
            animThread.interrupt();
        }
    }

    @Override
    public void run() {
        // Each 20 ms step moves the highlight by 5 dp, e.g. 10 px at density 2, which is about 500
        // px per second. When its left edge reaches the fill's right edge, it restarts fully left
        // of the view.
        float interval = dpToPx(5);
        int width = flickerBitmap.getWidth();
        try {
            while(!isStop && !animThread.isInterrupted()) {
                flickerOffset+=interval;
                float right = (progress / maxProgress) * getMeasuredWidth();
                if(flickerOffset >= right) {
                    flickerOffset = -width;
                }
                // postInvalidate is used because this loop runs off the UI thread.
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



    /**
     * Both drawText and drawClippedText draw and measure whatever this returns.
     */
    private String getProgressText() {
        return "";
    }

    /**
     * The cast truncates toward zero; for example, 35 dp at density 2.75 is 96.25, giving 96.
     */
    private int dpToPx(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int)(dp * scale);
    }



}
