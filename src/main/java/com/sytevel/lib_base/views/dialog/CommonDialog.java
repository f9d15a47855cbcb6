/*
 * Shows a modal message dialog with an OK button and, unless buttonMode is 1, a Cancel button, and
 * reports clicks to whichever of two listener kinds the chosen constructor stored. The
 * constructors only store text and callbacks; onCreate builds the views through initView, so the
 * view fields and the text-color setters work only after the dialog has first been shown. Between
 * onStart and onStop the dialog is registered on the app's event bus. OK always dismisses, while
 * Cancel dismisses only when a listener was given.
 */
package com.sytevel.lib_base.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sytevel.lib_base.R;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_base.payload.Payload;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 通用对话框
 */
public class CommonDialog extends Dialog {

    // 1: 只显示确定按钮, 2: 确定和取消按钮
    private int buttonMode = 2;
    private TextView titleView;
    private TextView messageView;
    /**
     * These stay null until onCreate runs initView, which is why the color setters check for null.
     */
    private TextView okButton;
    private TextView cancelButton;
    /**
     * Each constructor fills one of these two and leaves the other null, so the click handlers
     * skip the unused one.
     */
    private ConfirmListener confirmListener;
    private ActionListener listener;
    private String message;
    private String subMessage;
    private String cancelText;
    private String okText;
    private TextView subMessageView;

    private Context context;

    /**
     * OK then calls onConfirm, and Cancel only closes the dialog.
     */
    public CommonDialog(Context context, ConfirmListener confirmListener, int buttonMode, String message, String cancelText, String okText) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.confirmListener = confirmListener;
        this.buttonMode = buttonMode;
        this.message = message;
        this.cancelText = cancelText;
        this.okText = okText;
    }

    /**
     * OK then calls onOk and Cancel calls onCancel, each followed by dismiss.
     */
    public CommonDialog(Context context, ActionListener listener, int buttonMode, String message, String cancelText, String okText) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.listener = listener;
        this.buttonMode = buttonMode;
        this.message = message;
        this.cancelText = cancelText;
        this.okText = okText;
    }

    /**
     * Runs on the main thread for each Payload posted while the dialog is registered between
     * onStart and onStop; it does nothing with the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLoginStatusResult(Payload payload) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events reach the dialog only while it
        // is started.
        EventBusManager.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        EventBusManager.getInstance().unregister(this);
        super.onStop();
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        this.setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Inflating with a null parent leaves the size to be set on the window here: the width is
        // 80% of the screen, so a 1080-pixel-wide display gives 864.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        params.width = width;
        window.setAttributes(params);
        // Mode 1 hides Cancel and its divider; any other value, including the default 2, keeps
        // both.
        if (buttonMode == 1) {
            view.findViewById(R.id.dialog_common_btn_divider).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_cancel)).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(subMessage)) {
            subMessageView = (TextView) view.findViewById(R.id.dialog_common_msg_sub);
            subMessageView.setVisibility(View.VISIBLE);
            subMessageView.setText(subMessage);
        }

        titleView = (TextView) view.findViewById(R.id.dialog_common_title);
        ((TextView) view.findViewById(R.id.dialog_common_msg)).setText(message);
        ((TextView) view.findViewById(R.id.tv_ok)).setText(okText);
        ((TextView) view.findViewById(R.id.tv_cancel)).setText(cancelText);

        messageView = (TextView) view.findViewById(R.id.dialog_common_msg);
        okButton = (TextView) view.findViewById(R.id.tv_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }

                if (listener != null) {
                    listener.onOk();
                }
                // Dismisses after the callbacks, so a listener runs while the dialog is still
                // showing.
                dismiss();
            }

        });
        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With both listeners null, tapping Cancel does nothing and the dialog stays open.
                if (confirmListener != null) {
                    dismiss();
                }

                if (listener != null) {
                    listener.onCancel();
                    dismiss();
                }

            }
        });
    }

    /**
     * Works only after onCreate; called earlier, okButton is null and the color is dropped, not
     * kept for later.
     */
    public void setOkTextColor(int color) {
        if (okButton != null) {
            okButton.setTextColor(color);
        }
    }

    public void setCancelTextColor(int color) {
        if (cancelButton != null) {
            cancelButton.setTextColor(color);
        }
    }

    public interface ConfirmListener {
        public void onConfirm();
    }

    public interface ActionListener {

        public void onOk();

        public void onCancel();

    }
}
