/*
 * Attaches a debouncing click listener to StayTunedActivity's back view that forwards to
 * onViewClicked. It keeps the view so that unbind can detach the listener; no fields are bound,
 * only the click.
 */
package com.sytevel.up.ui.module.integralmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class StayTunedActivity_ViewBinding implements Unbinder {
  private StayTunedActivity target;

  private View viewBack;

  @UiThread
  public StayTunedActivity_ViewBinding(final StayTunedActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming onViewClicked if the layout has no mBack view.
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onViewClicked'");
    viewBack = view;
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
    StayTunedActivity target = this.target;
    // Unbinding twice throws; nulling target on the next line is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops later clicks from reaching the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
