/*
 * Builds and shows an AlertDialog with two buttons and reports the button pressed to the listener
 * as an int.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 是/否确认框：是 = 0，否 = 1。
 */
public final class ConfirmDialog {

    public interface OnResultListener {

        void onResult(int result);
    }

    /**
     * listener must be non-null, since both button handlers call it unconditionally; a back-press
     * cancel, possible only when cancelable is true, calls neither.
     */
    public static AlertDialog show(Context context, String message, String yes, String no, boolean cancelable,
                                   final OnResultListener listener) {
        // Returns the dialog already showing, so the caller can dismiss it later.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onResult(0);
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onResult(1);
                    }
                })
                .show();
    }
}
