/*
 * Wires the two account-safety buttons to AccountSafeActivity.onViewClicked through debouncing
 * listeners, and keeps both views so unbind can remove the listeners; no activity fields are
 * bound.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View viewModifyPasswordBtn;

  private View viewRelieveBindBtn;

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so both buttons must exist.
    view = Utils.findRequiredView(source, R.id.mModifyPasswordBtn, "method 'onViewClicked'");
    viewModifyPasswordBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelieveBindBtn, "method 'onViewClicked'");
    viewRelieveBindBtn = view;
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
    // A null target marks bindings already cleared; calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewModifyPasswordBtn.setOnClickListener(null);
    viewModifyPasswordBtn = null;
    viewRelieveBindBtn.setOnClickListener(null);
    viewRelieveBindBtn = null;
  }
}
