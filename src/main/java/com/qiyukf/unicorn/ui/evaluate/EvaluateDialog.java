/*
 * Builds a dialog in code that lists the evaluation options as radio buttons, with a remarks
 * field, a submit button and a hidden progress bar. Button ids are the option index plus one, and
 * getSelectPosition and select convert back, so positions follow the order of the setting's
 * options. Submit and back press report to the listener, and setEditable and setLoading let the
 * caller lock the form and show progress.
 */
package com.qiyukf.unicorn.ui.evaluate;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.g.a.session.EvaluationAttachment;
import com.qiyukf.unicorn.protocol.attach.robot.RobotEvaluationConfig;

import java.util.List;

/**
 * 评价框：从评价设置的选项中选一项，可附留言。
 */
public class EvaluateDialog extends Dialog {

    public interface OnSubmitListener {

        /**
         * selectPosition is an index into the setting's options; msg may be empty.
         */
        void onSubmit(int selectPosition, String msg);

        /**
         * @param withPrompt 已有选择或留言，关闭前应确认
         */
        void onCancel(boolean withPrompt);
    }

    private final RadioGroup options;
    private final EditText remarks;
    private final Button submit;
    private final ProgressBar loading;
    private OnSubmitListener listener;

    public EvaluateDialog(Context context, EvaluationAttachment attachment) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        options = new RadioGroup(context);
        RobotEvaluationConfig.Setting setting = attachment.getEvaluationSetting();
        // A missing setting or option list leaves the group empty, so nothing can be submitted.
        List<RobotEvaluationConfig.Setting.Option> items = setting == null ? null : setting.getOptions();
        for (int i = 0; items != null && i < items.size(); i++) {
            RadioButton button = new RadioButton(context);
            // Id i + 1 keeps every id positive; for example, the third option gets id 3 and maps
            // back to position 2.
            button.setId(i + 1);
            button.setText(items.get(i).getText());
            options.addView(button);
        }
        remarks = new EditText(context);
        submit = new Button(context);
        submit.setText(R.string.ysf_submit);
        loading = new ProgressBar(context);
        loading.setVisibility(View.GONE);
        root.addView(options);
        root.addView(remarks);
        root.addView(submit);
        root.addView(loading);
        setContentView(root);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getSelectPosition();
                // Clicks with no option checked are ignored, so remarks alone cannot be submitted.
                if (position >= 0 && listener != null) {
                    listener.onSubmit(position, remarks.getText().toString());
                }
            }
        });
    }

    public int getSelectPosition() {
        // With nothing checked the group reports -1, which gives -2 here, so any result below 0
        // means no selection.
        return options.getCheckedRadioButtonId() - 1;
    }

    public void select(int position) {
        options.check(position + 1);
    }

    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public void setEditable(boolean editable) {
        // Disables each radio button on its own, because disabling the group would leave its
        // children clickable.
        for (int i = 0; i < options.getChildCount(); i++) {
            options.getChildAt(i).setEnabled(editable);
        }
        remarks.setEnabled(editable);
        submit.setEnabled(editable);
    }

    public void setLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Dismisses first, then reports whether a choice or remark exists so the listener can
        // decide whether to prompt.
        dismiss();
        if (listener != null) {
            listener.onCancel(getSelectPosition() >= 0 || !TextUtils.isEmpty(remarks.getText()));
        }
    }
}
