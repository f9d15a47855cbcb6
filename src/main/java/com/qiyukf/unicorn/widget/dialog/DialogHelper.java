/*
 * Two AlertDialog shortcuts that pass a button or list choice to one OnClickListener as an int.
 * Each dialog is already showing when it is returned.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 简单对话框
 */
public final class DialogHelper {

    public interface OnClickListener {

        void onClick(int which);
    }

    /**
     * 确认框：确定 = 0，取消 = 1。
     */
    public static AlertDialog showDialog(Context context, String message, final OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(0);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(1);
                    }
                })
                .show();
    }

    /**
     * 选项列表，点中第几项回调第几项。
     */
    public static AlertDialog showListDialog(Context context, CharSequence[] items, final OnClickListener listener) {
        // No buttons are added, and by AlertDialog's default a tap on an item both reports it and
        // dismisses the dialog.
        return new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the zero-based index into items, e.g. a tap on the third entry
                        // passes 2.
                        listener.onClick(which);
                    }
                })
                .show();
    }
}
