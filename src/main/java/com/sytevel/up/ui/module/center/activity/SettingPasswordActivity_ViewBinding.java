/*
 * Assigns the activity's annotated fields from views found in the given root, and routes clicks on
 * the confirm view to onViewClicked. unbind reverses both.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.up.weight.LonginInputView;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  private SettingPasswordActivity target;

  private View viewEnterSys;

  @UiThread
  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.mInputView, "field 'mInputView'", LonginInputView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.box, "field 'mRoot'", LinearLayout.class);
    // The confirm view is looked up once as a plain View, cast for the field and kept for unbind.
    // The debouncing listener drops a click that comes too soon after another before it reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.mEnterSys, "field 'mEnterSys' and method 'onViewClicked'");
    target.mEnterSys = Utils.castView(view, R.id.mEnterSys, "field 'mEnterSys'", TextView.class);
    viewEnterSys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPasswordActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputView = null;
    target.mRoot = null;
    target.mEnterSys = null;

    // Removing the listener means the view no longer reaches the activity through it.
    viewEnterSys.setOnClickListener(null);
    viewEnterSys = null;
  }
}
