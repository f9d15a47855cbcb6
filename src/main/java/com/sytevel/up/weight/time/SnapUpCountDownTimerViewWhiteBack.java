/*
 * Runs the same HH:MM:SS countdown as SnapUpCountDownTimerView, but inflates the
 * view_countdowntimer_back layout and has no color setter. setTime writes the start digits into
 * six TextViews. startTimer's Timer thread posts one message per second to a Handler, which runs
 * tick on the view's thread. tick decrements the digits with borrowing. Once the display had
 * already reached 00:00:00, tick calls the OnRetryListener, cancels the timer and resets the
 * digits. The digit ints are only written by setTime; the count itself is read back from the view
 * text.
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
public class SnapUpCountDownTimerViewWhiteBack extends LinearLayout {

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
     * Null when no countdown runs; startTimer and stopTimer rely on that check.
     */
    private Timer timer;

    /**
     * Called by tick when the countdown ends, if set.
     */
    private OnRetryListener timeFinishListener;

    public void setTimeFinshLister(OnRetryListener onRetryListener) {
        this.timeFinishListener = onRetryListener;
    }

    /**
     * Takes its text size from the SnapUpCountDownTimerView styleable, not a styleable of its own:
     * the first attribute, defaulting to 12 sp. It applies that size to every digit and colon.
     */
    public SnapUpCountDownTimerViewWhiteBack(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(
                R.layout.view_countdowntimer_back, this);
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
        // Only the first call creates a timer. Delay 0 means one decrement happens immediately on
        // start, then one each second.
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
        // Clearing the cancelled Timer lets a later startTimer create a new one, since a cancelled
        // Timer rejects new tasks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //更新UI
    private Handler handler = new Handler() {
        // Runs on the looper of the thread that constructed the view, so tick can safely update
        // the TextViews.
        @Override
        public void handleMessage(Message msg) {
            tick();
        }
    };


    public void setTime(int hour, int min, int sec) {
        // Rejects negative values and minutes or seconds of 60 or more by throwing a
        // RuntimeException.
        if (min >= 60 || sec >= 60 || hour < 0 || min < 0 || sec < 0) {
            throw new RuntimeException("时间格式错误,请检查你的代码");
        }
        // For example, hour 12 gives tens 1 and units 2; the digits are written to the views as
        // strings for tick to parse.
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
     * The && chain stops at the first digit that did not wrap, like borrowing in subtraction. From
     * 00:10:00 the seconds become 59 and the minutes units wrap to 9, but the minutes tens goes
     * 1→0 without wrapping, giving 00:09:59. Only a full wrap of all six digits, starting from
     * 00:00:00, leaves flag true.
     */
    private void tick() {
        boolean flag = true;

        flag = flag && decrementUnit(secUnitView);
        flag = flag && decrementTens(secDecadeView);
        flag = flag && decrementUnit(minUnitView);
        flag = flag && decrementTens(minDecadeView);
        flag = flag && decrementUnit(hourUnitView);
        flag = flag && decrementTens(hourDecadeView);


        // After a full wrap the views read 59:59:59, so the reset to zero is needed after
        // notifying and stopping.
        if (flag) {
            if (timeFinishListener != null)
                timeFinishListener.onRetry();
            stopTimer();
            setTime(0, 0, 0);
        }
    }


    /**
     * Wraps 0 to 5 and reports the wrap as a borrow; any other digit is just reduced by one.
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
     * Wraps 0 to 9 for units digits and returns true only on that wrap.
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
