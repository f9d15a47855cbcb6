/*
 * Binds LogistiscsDetailActivity's recycler view from the layout and clears it in unbind, which
 * throws if called a second time.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class LogistiscsDetailActivity_ViewBinding implements Unbinder {
  private LogistiscsDetailActivity target;

  @UiThread
  public LogistiscsDetailActivity_ViewBinding(LogistiscsDetailActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no RecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogistiscsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
