/*
 * Shows an HH:MM:SS countdown as six single-digit TextViews inflated from a layout, and counts it
 * down once per second. setTime checks a start time, splits it into digits and writes them to the
 * views. startTimer starts a java.util.Timer whose background task only posts a message, and the
 * Handler runs tick on the thread that created the view, so the views are only touched there. tick
 * decrements the digits from the seconds units upward, borrowing like a counter; when the display
 * was already 00:00:00 it notifies the OnRetryListener, stops the timer and resets to zero. The
 * running count lives in the views' text, not in the int digit fields.
 */
package com.sytevel.up.weight.time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.listener.OnRetryListener;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class SnapUpCountDownTimerView extends LinearLayout {

    private Context context;

    /**
     * 小时的十位
     */
    private int hourDecade = 0;
    /**
     * 小时的个位
     */
    private int hourUnit = 0;
    /**
     * 分钟的十位
     */
    private int minDecade = 0;
    /**
     * 分钟的个位
     */
    private int minUnit = 0;
    /**
     * 秒的十位
     */
    private int secDecade = 0;
    /**
     * 秒的个位
     */
    private int secUnit = 0;
    /**
     * 小时的十位
     */
    private TextView hourDecadeView;
    /**
     * 小时的个位
     */
    private TextView hourUnitView;
    /**
     * 分钟的十位
     */
    private TextView minDecadeView;
    /**
     * 分钟的个位
     */
    private TextView minUnitView;
    /**
     * 秒的十位
     */
    private TextView secDecadeView;
    /**
     * 秒的个位
     */
    private TextView secUnitView;


    /**
     * Null whenever no countdown is running; startTimer and stopTimer test this to avoid starting
     * a second timer or cancelling twice.
     */
    private Timer timer;

    private OnRetryListener timeFinishListener;

    /**
     * Stores the listener that tick calls when the countdown passes zero, before the timer is
     * stopped; it may stay null.
     */
    public void setTimeFinshLister(OnRetryListener onRetryListener) {
        this.timeFinishListener = onRetryListener;
    }

    /**
     * Reads one text size from the first attribute of the SnapUpCountDownTimerView styleable,
     * defaulting to 12, and applies it to the six digits and both colons; setTextSize treats it as
     * sp.
     */
    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(
                R.layout.view_countdowntimer, this);
        hourDecadeView = (TextView) view.findViewById(R.id.tv_hour_decade);
        hourUnitView = (TextView) view.findViewById(R.id.tv_hour_unit);
        minDecadeView = (TextView) view.findViewById(R.id.tv_min_decade);
        minUnitView = (TextView) view.findViewById(R.id.tv_min_unit);
        secDecadeView = (TextView) view.findViewById(R.id.tv_sec_decade);
        secUnitView = (TextView) view.findViewById(R.id.tv_sec_unit);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.SnapUpCountDownTimerView);
        int textSize = ta.getInteger(0, 12);
        ta.recycle();

        hourDecadeView.setTextSize(textSize);
        hourUnitView.setTextSize(textSize);
        minDecadeView.setTextSize(textSize);
        minUnitView.setTextSize(textSize);
        secDecadeView.setTextSize(textSize);
        secUnitView.setTextSize(textSize);

        TextView colon_minute = (TextView) view.findViewById(R.id.colon_minute);
        colon_minute.setTextSize(textSize);

        TextView colon_hour = (TextView) view.findViewById(R.id.colon_hour);
        colon_hour.setTextSize(textSize);
    }

    // 开启定时器
    public void startTimer() {
        // Does nothing while a timer exists, so repeated calls never run parallel countdowns. The
        // zero delay makes the first decrement happen at once, then one every 1000 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //每隔一秒 向主线程发消息
                    handler.sendEmptyMessage(0x00);
                }
            }, 0, 1000);
        }
    }

    // 结束定时器
    public void stopTimer() {
        // The field is cleared because a cancelled Timer cannot be scheduled again; the next
        // startTimer builds a fresh one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //更新UI
    private Handler handler = new Handler() {
        // Every message runs tick; the message code sent by the timer task is not checked.
        @Override
        public void handleMessage(Message msg) {
            tick();
        }
    };


    /**
     * Only the six digit views are recolored; the two colon views keep their layout color.
     */
    public void setColor(int color) {
        hourDecadeView.setTextColor(color);
        hourUnitView.setTextColor(color);
        minDecadeView.setTextColor(color);
        minUnitView.setTextColor(color);
        secDecadeView.setTextColor(color);
        secUnitView.setTextColor(color);
    }

    public void setTime(int hour, int min, int sec) {
        // Minutes and seconds must be 0 to 59 and no part may be negative; hours are only checked
        // for being non-negative.
        if (min >= 60 || sec >= 60 || hour < 0 || min < 0 || sec < 0) {
            throw new RuntimeException("时间格式错误,请检查你的代码");
        }
        // Splits each value into tens and units; for example 7 minutes 45 seconds gives 0 and 7
        // for minutes, 4 and 5 for seconds.
        this.hourDecade = hour / 10;
        this.hourUnit = hour - hourDecade * 10;
        this.minDecade = min / 10;
        this.minUnit = min - minDecade * 10;
        this.secDecade = sec / 10;
        this.secUnit = sec - secDecade * 10;

        hourDecadeView.setText(hourDecade + "");
        hourUnitView.setText(hourUnit + "");
        minDecadeView.setText(minDecade + "");
        minUnitView.setText(minUnit + "");
        secDecadeView.setText(secDecade + "");
        secUnitView.setText(secUnit + "");
    }

    /**
     * Each decrement after the first runs only if the digit below it wrapped. For 01:00:00, the
     * seconds units 0→9, the seconds tens 0→5, the minutes units 0→9 and the minutes tens 0→5 all
     * wrap; the hours units 1→0 do not, which gives 00:59:59. flag stays true only if all six
     * digits wrapped, which happens only when the display was 00:00:00.
     */
    private void tick() {
        boolean flag = true;

        flag = flag && decrementUnit(secUnitView);
        flag = flag && decrementTens(secDecadeView);
        flag = flag && decrementUnit(minUnitView);
        flag = flag && decrementTens(minDecadeView);
        flag = flag && decrementUnit(hourUnitView);
        flag = flag && decrementTens(hourDecadeView);


        // By now the digits read 59:59:59, with the hours tens wrapped to 5, so setTime(0, 0, 0)
        // restores 00:00:00 after notifying and stopping.
        if (flag) {
            if (timeFinishListener != null)
                timeFinishListener.onRetry();
            stopTimer();
            setTime(0, 0, 0);
        }
    }


    /**
     * Tens digits wrap from 0 to 5, which fits minutes and seconds, and return true on the wrap so
     * the caller borrows from the next digit. Integer.valueOf throws if the view text is not an
     * integer.
     */
    private boolean decrementTens(TextView textView) {
        int contentInt = Integer.valueOf(textView.getText().toString()) - 1;
        if (contentInt < 0) {
            contentInt = 5;
            textView.setText(contentInt + "");
            return true;
        } else {
            textView.setText(contentInt + "");
            return false;
        }

    }

    /**
     * Works like decrementTens, but a units digit wraps from 0 to 9.
     */
    private boolean decrementUnit(TextView textView) {
        int contentInt = Integer.valueOf(textView.getText().toString()) - 1;
        if (contentInt < 0) {
            contentInt = 9;
            textView.setText(contentInt + "");
            return true;
        } else {
            textView.setText(contentInt + "");
            return false;
        }
    }
}
