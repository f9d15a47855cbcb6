/*
 * Binds SettingActivity's version and cache text views and wires the about and clear-cache buttons
 * to onViewClicked through debouncing listeners. The two buttons have no fields, so the binding
 * keeps them itself in order to detach their listeners in unbind, which clears everything and
 * throws IllegalStateException if run a second time.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View aboutGnBtnView;

  private View clearCacheBtnView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.visonTv = Utils.findRequiredViewAsType(source, R.id.visonTv, "field 'visonTv'", TextView.class);
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cacheTv, "field 'cacheTv'", TextView.class);
    // findRequiredView throws if the layout lacks this id; the message names only the method since
    // no field receives the view.
    view = Utils.findRequiredView(source, R.id.aboutGnBtn, "method 'onViewClicked'");
    aboutGnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCacheBtn, "method 'onViewClicked'");
    clearCacheBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visonTv = null;
    target.cacheTv = null;

    aboutGnBtnView.setOnClickListener(null);
    aboutGnBtnView = null;
    clearCacheBtnView.setOnClickListener(null);
    clearCacheBtnView = null;
  }
}
