/*
 * Assigns WaitChargeOrderFragment's mRecyclerView from the layout's recyclerView view when
 * constructed and nulls it in unbind.
 */
package com.sytevel.up.ui.module.shopcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class WaitChargeOrderFragment_ViewBinding implements Unbinder {
  private WaitChargeOrderFragment target;

  @UiThread
  public WaitChargeOrderFragment_ViewBinding(WaitChargeOrderFragment target, View source) {
    this.target = target;

    // Fails immediately if the id is missing or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitChargeOrderFragment target = this.target;
    // Calling unbind twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
