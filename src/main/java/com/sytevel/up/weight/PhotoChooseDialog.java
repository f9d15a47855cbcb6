/*
 * Shows a bottom sheet offering camera, album or cancel, and reports the choice to an optional
 * PhotoChooseListener. The constructor inflates the view and wires its buttons. show displays the
 * dialog and only then sizes its window. Every button click closes the sheet, after running the
 * callback for that button if there is one.
 */
package com.sytevel.up.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

public class PhotoChooseDialog implements View.OnClickListener {

    public interface PhotoChooseListener {
        void onCameraSelected();

        void onAlbumSelected();
    }

    private Dialog dialog;
    private Context context;
    private View contentView;
    private LinearLayout cameraButton;
    private LinearLayout albumButton;
    private TextView cancelButton;
    private TextView titleView;
    private TextView subjectView;

    /**
     * Stays null until setListener is called. Clicks still dismiss the sheet meanwhile but report
     * nothing.
     */
    private PhotoChooseListener listener = null;

    public PhotoChooseDialog(Context context) {
        dialog = new Dialog(context, R.style.BottomPopDialogStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.window_photo_chooese, null);
        cameraButton = (LinearLayout) contentView.findViewById(R.id.mBtn1);
        albumButton = (LinearLayout) contentView.findViewById(R.id.mBtn2);
        cancelButton = (TextView) contentView.findViewById(R.id.mBtn3);
        titleView = (TextView) contentView.findViewById(R.id.mTitleTv);
        subjectView = (TextView) contentView.findViewById(R.id.mTitleSubject);

        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        dialog.setContentView(contentView);
    }

    /**
     * Usable before show, since the text views are found in the constructor.
     */
    public void setTitleAndSubject(String title, String subject) {
        ViewUtils.setViewText(titleView, title);
        ViewUtils.setViewText(subjectView, subject);
    }

    private void initWindow(Context context) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.setCancelable(true);
    }

    public void show() {
        dialog.show();
        // Bottom gravity, full width and back-key cancel are applied right after the dialog
        // appears, on every show.
        initWindow(context);

    }

    @Override
    public void onClick(View v) {
        // mBtn3, the cancel button, has no case and falls through to the dismiss below, as does
        // any other id.
        switch (v.getId()) {
            case R.id.mBtn1:
                if (listener != null) {
                    listener.onCameraSelected();
                }
                break;
            case R.id.mBtn2:
                if (listener != null) {
                    listener.onAlbumSelected();
                }
                break;
        }

        // Reached for every click, so a choice always closes the sheet after its callback runs.
        dialog.dismiss();
    }

    public void setListener(PhotoChooseListener listener) {
        this.listener = listener;
    }
}
