/*
 * Shows a centered, cancelable dialog that plays a frame animation. create stores the newest
 * dialog in a static field, and each focus change restarts the animation on that stored dialog.
 */
package com.sytevel.lib_base.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.sytevel.lib_base.R;

public class LoadingDialog extends Dialog {
	private static LoadingDialog instance = null;
	private Context context = null;

	public LoadingDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public static LoadingDialog create(Context context) {
		instance = new LoadingDialog(context, R.style.CustomProgressDialog);
		instance.setContentView(R.layout.progressdia);
		instance.setCancelable(true);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		return instance;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (instance != null) {
			// This uses the static instance rather than this dialog, so the animation plays in
			// whichever dialog create built most recently.
			ImageView imageView = instance.findViewById(R.id.progress);

			// Setting the background again gives a fresh AnimationDrawable. Starting it on focus
			// change ensures the window is attached, which frame animations need before they run.
			imageView.setBackgroundResource(R.drawable.anim);

			AnimationDrawable animationDrawable = (AnimationDrawable) imageView
					.getBackground();
			animationDrawable.start();
		}
	}
}
