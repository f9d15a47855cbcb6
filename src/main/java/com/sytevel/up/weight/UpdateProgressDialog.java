/*
 * Shows a dialog with a progress bar and a numeric label, and closes itself once the shown
 * progress reaches 100. The view is built in the constructor, so setProgress can be called as soon
 * as the dialog exists.
 */
package com.sytevel.up.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytevel.lib_base.views.FlikerProgressBar;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

public class UpdateProgressDialog extends Dialog {
    private View view;
    private Context context;
    private FlikerProgressBar progressBar;
    private TextView progressText;

    public UpdateProgressDialog(@NonNull Context context) {
        super(context);

        this.context = context;
        initViews();
    }

    private void initViews() {
        view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_show_new_version, null);
        progressBar = (FlikerProgressBar) view.findViewById(R.id.flikerbar);
        progressText = (TextView) view.findViewById(R.id.mTextBar);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(view);
        // The back key cancels the dialog, but outside taps do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(float value) {
        if (progressBar != null && progressText != null) {
            // The float is truncated, so 99.7 is passed as 99. The label and the dismiss check use
            // the value read back from the bar. For example, 100.0 gives 100 and closes the
            // dialog.
            progressBar.setProgress((int) value);
            int progress = (int) progressBar.getProgress();
            ViewUtils.setViewText(progressText, progress + "");
            if (progress >= 100) {
                dismiss();
            }
        }
    }
}
