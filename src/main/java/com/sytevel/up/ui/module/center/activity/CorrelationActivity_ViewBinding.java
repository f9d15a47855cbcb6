/*
 * Attaches a debouncing click listener on mEnterSys that calls CorrelationActivity.onViewClicked,
 * and keeps that view so unbind can remove the listener.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class CorrelationActivity_ViewBinding implements Unbinder {
  private CorrelationActivity target;

  private View viewEnterSys;

  @UiThread
  public CorrelationActivity_ViewBinding(final CorrelationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mEnterSys, "method 'onViewClicked'");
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
    // Throws on a second unbind, since a null target means the binding is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener lets the view drop its reference to the activity.
    viewEnterSys.setOnClickListener(null);
    viewEnterSys = null;
  }
}
