/*
 * Fills FindPasswordActivity's view fields from the inflated layout and sends clicks on mEnterSys
 * to onViewClicked through a debouncing listener. unbind undoes this by nulling the fields and
 * removing the listener, and it may run only once.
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

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View viewEnterSys;

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.mInputView, "field 'mInputView'", LonginInputView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.box, "field 'mRoot'", LinearLayout.class);
    // If the id is missing from the layout, this fails, and the message names the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.mEnterSys, "field 'mEnterSys' and method 'onViewClicked'");
    target.mEnterSys = Utils.castView(view, R.id.mEnterSys, "field 'mEnterSys'", TextView.class);
    // The view is kept so unbind can remove its click listener.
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
    FindPasswordActivity target = this.target;
    // The target is cleared before the fields, so a second call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputView = null;
    target.mRoot = null;
    target.mEnterSys = null;

    viewEnterSys.setOnClickListener(null);
    viewEnterSys = null;
  }
}
