/*
 * Static shortcuts that build a CommonDialog with the same fixed mode argument 2 and the given
 * title, content and confirm text, then show it. The first two differ only in the listener type
 * they pass through. The third also blocks cancelling and sets both button text colors.
 */
package com.sytevel.lib_commom.helper;

import android.content.Context;

import com.sytevel.lib_base.views.dialog.CommonDialog;
import com.sytevel.lib_commom.R;

public class DialogHelper {

    public static void showDialog(Context context, CommonDialog.ConfirmListener confirmListener, String title,String content,String confirmText) {
        new CommonDialog(context, confirmListener,2,
                title , content ,confirmText).show();
    }

    public static void showDialogWithCallback(Context context, CommonDialog.ActionListener actionListener, String title,String content,String confirmText) {
        new CommonDialog(context, actionListener, 2,title , content ,confirmText).show();
    }

    public static void showNonCancelableDialog(Context context, CommonDialog.ConfirmListener confirmListener, String title,String content,String confirmText) {
        CommonDialog mCommonDialog = new CommonDialog(context, confirmListener, 2,
                title , content ,confirmText);
        // Cancelable is set before show(), so the dialog is already non-cancelable when it
        // appears; the text colors are applied after show().
        mCommonDialog.setCancelable(false);
        mCommonDialog.show();
        mCommonDialog.setCancelTextColor(context.getResources().getColor(R.color.title_black_color));
        mCommonDialog.setOkTextColor(context.getResources().getColor(R.color.title_black_color));
    }
}
