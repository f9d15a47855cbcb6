/*
 * SurfaceView that scrolls one line of text horizontally, drawn by a background ScrollThread while
 * the surface exists. Each frame, the thread moves offsetX by step pixels (left when direction is
 * 0, right otherwise), fills the background, draws the text, then sleeps for a delay worked out
 * from speed and the average character width. When the text has fully left the content area it
 * restarts from the opposite side. Without repeat, it also sends message 100 to the handler, which
 * stops scrolling and notifies the OnMarqueeListener. setText measures the text and picks the
 * start offset from startPoint.
 */
package com.sytevel.lib_base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.sytevel.lib_base.R;

public class MarqueeView extends SurfaceView implements SurfaceHolder.Callback {

    public Context context;
    /**
     * Left x of the text in surface pixels, shared by setText on the caller's thread and by the
     * scroll thread.
     */
    public int offsetX = 0;
    /**
     * Pixels moved per frame; the frame delay also depends on it.
     */
    public int step = 2;
    OnMarqueeListener listener;
    /**
     * Created on the thread that builds the view, so message 100 sent from the scroll thread runs
     * stopScroll and the listener on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    stopScroll();
                    if (listener != null) {
                        listener.onMarqueeRepeat();
                    }
                    break;
            }
        }
    };
    private int speed;
    /**
     * 0 scrolls left; any other value scrolls right.
     */
    private int direction;
    private float textSize = 100;
    /**
     * 0 starts the text at x 0; any other value starts it at the display width minus horizontal
     * padding.
     */
    private int startPoint;
    private int textColor = Color.BLACK;
    private int backgroundColor = Color.WHITE;
    // 显示内容宽度,高度,即文本的宽度
    private int textWidth = 0;
    private int textHeight = 0;
    private int outlineColor = Color.BLACK;
    private String text;
    private SurfaceHolder holder;
    private ScrollThread scrollThread;
    private TextPaint textPaint;
    /**
     * When false, each wrap also sends message 100, and that stops the scrolling.
     */
    private boolean repeat;
    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs, defStyleAttr);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeView, defStyleAttr, 0);
        textColor = typedArray.getColor(R.styleable.MarqueeView_textcolor, Color.BLACK);
        // Defaults: black text, size 48 (returned raw by getDimension, so pixels), white
        // background, no repeat, startPoint 0, direction 0 and speed 20.
        textSize = typedArray.getDimension(R.styleable.MarqueeView_textsize, 48);
        backgroundColor = typedArray.getColor(R.styleable.MarqueeView_marqueebackground, Color.WHITE);
        repeat = typedArray.getBoolean(R.styleable.MarqueeView_isRepeat,false);
        startPoint = typedArray.getInt(R.styleable.MarqueeView_startPoint, 0);
        direction = typedArray.getInt(R.styleable.MarqueeView_direction,0);
        speed = typedArray.getInt(R.styleable.MarqueeView_speed,20);
        typedArray.recycle();

        holder = getHolder();
        holder.addCallback(this);
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.ANTI_ALIAS_FLAG);//该画笔可以将文字边缘抗锯齿
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    public void setText(String text) {
        // Null or empty text is ignored, so the previous text keeps scrolling.
        if (!TextUtils.isEmpty(text)) {
            prepareText(text);
        }
    }

    protected void prepareText(String text) {
        this.text = text;

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(0.5f);// 设置描边宽度
        textPaint.setFakeBoldText(false); // 外层text不采用粗体
        // 将变量设置给全局变量
        textWidth = (int) textPaint.measureText(this.text);
        // Only the font's bottom metric, the lowest extent below the baseline, is kept; it shifts
        // the baseline when drawing.
        textHeight = (int) textPaint.getFontMetrics().bottom;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int x = display.getWidth();
        if (startPoint == 0) {
            offsetX = 0;
        } else {
            // Uses the whole display width, not this view's width; e.g. a 1080 px display with 20
            // px padding on each side starts the text at x 1040.
            offsetX = x - getPaddingLeft() - getPaddingRight();
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        // A new thread is made only when none is running, so a surface created again after
        // surfaceDestroyed gets a fresh thread.
        if (scrollThread == null || !scrollThread.running) {
            scrollThread = new ScrollThread();
            scrollThread.view = this;
            scrollThread.holder = holder;
            scrollThread.running = true;
            scrollThread.start();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (scrollThread != null) {
            scrollThread.running = true;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (scrollThread != null) {
            // The thread finishes its current frame and then exits, since run checks running only
            // between frames.
            scrollThread.running = false;
        }
    }

    public void stopScroll() {
        if (scrollThread != null) {
            scrollThread.running = false;
            scrollThread.interrupt();

        }
        // Dropping the reference makes the next surfaceCreated start a new thread.
        scrollThread = null;
    }


    /**
     * 根据手机的分辨率将dp的单位转成为px
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5, plus 0.5 is 28.
        return (int) (dp * scale + 0.5f);
    }

    public void setOnMargueeListener(OnMarqueeListener l) {
        listener = l;
    }

    public interface OnMarqueeListener {
        void onMarqueeRepeat();
    }

    class ScrollThread extends Thread {
        MarqueeView view;
        private SurfaceHolder holder;
        public boolean running;

        public void drawFrame() {

            try {
                // Each frame, including its sleep, runs under the holder's monitor, so two scroll
                // threads on the same holder take turns.
                synchronized (holder) {
                    if (TextUtils.isEmpty(view.text)) {
                        // With no text yet, the thread idles in 100 ms sleeps and never locks the
                        // canvas.
                        Thread.sleep(100);
                        return;
                    } else {

                        Canvas c = holder.lockCanvas();
                        int left = view.getPaddingLeft();
                        int top = view.getPaddingTop();
                        int right = view.getPaddingRight();
                        int bottom = view.getPaddingBottom();
                        int tagerWidth = view.getWidth() - left - right;
                        // Vertical middle of the content area, e.g. height 100 with top and bottom
                        // padding of 10 gives 50.
                        int targetHeight = (view.getHeight() - top - bottom) / 2 + top;

                        if (view.direction == 0) {
                            // Wraps once the text's right end has passed x 0, e.g. 300 px of text
                            // wraps when offsetX reaches -300 and then restarts at the content
                            // width.
                            if (view.offsetX <= -view.textWidth) {
                                if (!view.repeat) {
                                    view.handler.sendEmptyMessage(100);
                                }
                                view.offsetX = tagerWidth;
                            } else {
                                view.offsetX = view.offsetX - view.step;
                            }
                        } else {
                            if (view.offsetX >= tagerWidth) {
                                if (!view.repeat) {
                                    view.handler.sendEmptyMessage(100);
                                }
                                view.offsetX = -view.textWidth;
                            } else {
                                view.offsetX = view.offsetX + view.step;
                            }
                        }

                        // 第一步:背景颜色填充
                        if (c != null) {
                            // Drawing happens only when lockCanvas returned a canvas; otherwise
                            // the frame still moves offsetX and sleeps. The baseline sits below
                            // the middle by half of textHeight converted as if it were dp, e.g. 12
                            // at density 2 adds 12.
                            c.drawColor(view.backgroundColor);
                            // 第二步:canvas文字绘制
                            c.drawText(view.text, view.offsetX,
                                    targetHeight + dpToPx(view.getContext(), view.textHeight) / 2, view.textPaint);

                            // 第四步:解锁画布，更新屏幕显示内容
                            holder.unlockCanvasAndPost(c);
                        }
                        // avg is pixels per character and zz is frames per character, so the delay
                        // is speed / zz ms with a floor of 1; e.g. 480 px for 10 characters, step
                        // 2 and speed 20 give avg 48, zz 24, 20/24 = 0, so 1 ms.
                        int avg = view.textWidth / view.text.trim().length();
                        int zz = avg / view.step;
                        int target = view.speed / zz == 0 ? 1 : view.speed / zz;
                        // 延迟
                        Thread.sleep((long) (target));

                    }
                }
            } catch (Exception err) {
                // An exception in a frame is printed, and the loop goes on to the next frame while
                // running stays true.
                err.printStackTrace();
            }
        }


        @Override
        public void run() {

            while (running) {
                drawFrame();
            }
        }
    }


}
