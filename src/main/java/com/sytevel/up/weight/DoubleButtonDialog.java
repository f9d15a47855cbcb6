/*
 * Builds a dialog with a title, a message and two buttons, confirm and close, from an inflated
 * layout. The Builder creates the dialog and inflates its view as soon as it is constructed. The
 * setters only store values. create copies those values into the view, wires the two click
 * listeners and returns the dialog, so setters called after create do not change what it already
 * shows. The back key closes the dialog, but a tap outside it does not.
 */
package com.sytevel.up.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytevel.up.R;

public class DoubleButtonDialog extends Dialog {

    public DoubleButtonDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        private String message;
        private String title;
        private String sureText;
        private String closeText;
        /**
         * Created in the constructor and returned by create, so every call to create hands back
         * this same instance.
         */
        private DoubleButtonDialog dialog;
        private View view;
        private View.OnClickListener sureListener;
        private View.OnClickListener closeListener;

        /**
         * 在初始化 的时候直接关联
         *
         * @param context
         */
        public Builder(Context context) {
            dialog = new DoubleButtonDialog(context);
            view = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.double_dialog_layout, null);
            // The view is attached at once, and applyContent later sets the same view as the
            // content again.
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /**
         * 设置内容
         *
         * @param message
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置 确定 按键
         */
        public Builder setSureButton(String text, View.OnClickListener listener) {
            this.sureText = text;
            this.sureListener = listener;
            return this;
        }

        /**
         * 设置 关闭 按键
         */
        public Builder setCloseButton(String text, View.OnClickListener listener) {
            this.closeText = text;
            this.closeListener = listener;
            return this;
        }

        /**
         * 参数都设置完成
         *
         * @return
         */
        public DoubleButtonDialog create() {
            // An unset listener is passed as null, and the builder adds no dismiss of its own. A
            // caller that wants the dialog closed on a click must do that inside its listener.
            view.findViewById(R.id.tv_dialog_close).setOnClickListener(closeListener);
            view.findViewById(R.id.tv_dialog_sure).setOnClickListener(sureListener);
            // A null text blanks the button label with an empty string instead of leaving the
            // layout's text.
            if (sureText != null) {
                ((TextView) view.findViewById(R.id.tv_dialog_sure)).setText(sureText);
            } else {
                ((TextView) view.findViewById(R.id.tv_dialog_sure)).setText("");
            }
            if (closeText != null) {
                ((TextView) view.findViewById(R.id.tv_dialog_close)).setText(closeText);
            } else {
                ((TextView) view.findViewById(R.id.tv_dialog_close)).setText("");
            }
            applyContent();
            return dialog;
        }

        /**
         * 填充内容
         */
        private void applyContent() {
            // 设置 标题
            if (title != null) {
                ((TextView) view.findViewById(R.id.tv_top)).setText(title);
            }
            // Unlike the buttons, a null title or message leaves the layout's own text in place.
            if (message != null) {
                ((TextView) view.findViewById(R.id.message)).setText(message);
            }
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
