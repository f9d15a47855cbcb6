/*
 * Connects ModifyNickNameActivity's edit box, clear icon and confirm button to views found in the
 * source view. Clicks on the icon and on the button go to target.onViewClicked. The two clickable
 * views are also kept here so that unbind can detach their listeners after it has nulled the
 * activity's fields, and a second call to unbind throws.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  private ModifyNickNameActivity target;

  private View deleteIconView;
  private View enterButtonView;

  @UiThread
  public ModifyNickNameActivity_ViewBinding(final ModifyNickNameActivity target, View source) {
    this.target = target;

    View view;
    // The edit box gets no click listener, since onViewClicked handles only the icon and button
    // ids.
    target.mEditv = Utils.findRequiredViewAsType(source, R.id.mEditv, "field 'mEditv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mDeleteIv, "field 'mDeleteIv' and method 'onViewClicked'");
    target.mDeleteIv = Utils.castView(view, R.id.mDeleteIv, "field 'mDeleteIv'", ImageView.class);
    deleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEnterSys, "field 'mEnterSys' and method 'onViewClicked'");
    target.mEnterSys = Utils.castView(view, R.id.mEnterSys, "field 'mEnterSys'", TextView.class);
    enterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the guard above instead of running a
    // second time.
    this.target = null;

    target.mEditv = null;
    target.mDeleteIv = null;
    target.mEnterSys = null;

    // Detaching each listener drops the anonymous class that captures target.
    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
    enterButtonView.setOnClickListener(null);
    enterButtonView = null;
  }
}
