/*
 * Shows a centred, full-width dialog with group-buy progress and a share button. The constructor
 * inflates the layout and finds the timer, avatar, waiting-count text and share button.
 * updateGroupInfo then fills them from an OrderDetailResponse, and show displays the dialog.
 * Tapping share reports true to the OnCheckChangeListener and closes the dialog. The popup also
 * registers itself with the countdown timer as the listener for when time runs out.
 */
package com.sytevel.up.ui.module.shopcar.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.listener.OnCheckChangeListener;
import com.sytevel.up.ui.module.home.listener.OnRetryListener;
import com.sytevel.up.weight.time.SnapUpCountDownTimerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

/**
 * 拼团分享窗口
 */
public class GroupSharePopup implements View.OnClickListener, OnRetryListener {
    private Activity activity;
    private View rootView;
    private Dialog dialog;
    /**
     * Shown and started only when the status is PLACE_ORDER or WAIT_GROUP and an end time parses;
     * otherwise it is hidden.
     */
    private SnapUpCountDownTimerView timer;
    private OnCheckChangeListener listener;
    private TextView waitNumberText;
    private TextView shareButton;
    private CircleImageView avatar;

    public void show() {
        dialog.show();
    }

    /**
     * Null data leaves every view unchanged.
     */
    public void updateGroupInfo(OrderDetailResponse data) {
        if (data != null) {
            if (data.getGroupProductConcret() != null) {
                // Shows successCount minus raiseCount; for example 5 and 3 give "2人，拼团成功".
                waitNumberText.setText(
                        "" + (data.getGroupProductConcret().getSuccessCount() - data.getGroupProductConcret().getRaiseCount()) + "人，拼团成功"
                );
                ImageLoader.loadImage(activity, data.getGroupProductConcret().getAccount().getAvatar(), avatar);
            }
            // getStatus() is dereferenced directly, so it must not be null.
            if (data.getStatus().equals("PLACE_ORDER") || data.getStatus().equals("WAIT_GROUP")) {
                int hour;
                int minute;
                int second;
                Calendar mCalendar = null;
                // True when at least one of the two end times is non-null; when both are null the
                // timer's visibility is left as it was.
                if (!(data.getCancelEndTime() == null && data.getGroupProductConcret().getEnableEndTime() == null)) {
                    // WAIT_GROUP counts down to the group's enable end time, and PLACE_ORDER
                    // counts down to the order's cancel end time.
                    if (data.getStatus().equals("WAIT_GROUP")) {
                        mCalendar = FormatUtils.parseCountdown(data.getGroupProductConcret().getEnableEndTime());
                    } else {
                        mCalendar = FormatUtils.parseCountdown(data.getCancelEndTime());
                    }

                    if (mCalendar != null) {
                        // Hour of day minus 8, clamped at 0, so 10 gives 2 and 5 gives 0; minutes
                        // and seconds are used as they are.
                        hour = mCalendar.get(Calendar.HOUR_OF_DAY) - 8;
                        if (hour < 0) {
                            hour = 0;
                        }
                        minute = mCalendar.get(Calendar.MINUTE);
                        second = mCalendar.get(Calendar.SECOND);
                        timer.setTime(hour, minute, second);
                        // The finish listener is set before the timer starts, so it is in place
                        // for the timer's first run.
                        timer.setTimeFinshLister(this);
                        timer.startTimer();
                        timer.setVisibility(View.VISIBLE);
                    } else {
                        // parseCountdown returned null, so no countdown is shown.
                        timer.setVisibility(View.GONE);
                    }
                }
            } else {
                timer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog must exist before initView, because setupWindow sets its content view.
     */
    public GroupSharePopup(Activity activity, OnCheckChangeListener listener) {
        dialog = new Dialog(activity, R.style.CenterPopDialogStyle);
        this.listener = listener;
        initView(activity);
    }

    private void initView(Activity activity) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.pop_window_group, null);
        timer = rootView.findViewById(R.id.timer);
        avatar = rootView.findViewById(R.id.c_3);
        waitNumberText = rootView.findViewById(R.id.tv_group_wait_number);
        shareButton = rootView.findViewById(R.id.mShare);
        // The share button is the only view that gets a click listener, so onClick handles only
        // mShare.
        shareButton.setOnClickListener(this);
        setupWindow(this.activity);
    }

    private void setupWindow(Context context) {
        dialog.setContentView(rootView);
        Window mWindow = dialog.getWindow();
        // Centre gravity with MATCH_PARENT width gives a full-width dialog in the middle of the
        // screen.
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(layoutParams);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mShare) {
            if (listener != null) {
                // Always reports true; the dialog closes whether or not a listener is set.
                listener.onCheckChanged(true);
            }
            dialog.dismiss();
        }
    }

    /**
     * This is the callback handed to the timer in updateGroupInfo; its body is empty, so nothing
     * in this popup reacts when it fires.
     */
    @Override
    public void onRetry() {

    }
}
