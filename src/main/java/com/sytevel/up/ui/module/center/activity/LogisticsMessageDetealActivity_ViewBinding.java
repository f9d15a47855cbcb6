/*
 * Binds the detail activity's single RecyclerView field to the inflated layout and clears it on
 * unbind, which throws if called a second time.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class LogisticsMessageDetealActivity_ViewBinding implements Unbinder {
  private LogisticsMessageDetealActivity target;

  @UiThread
  public LogisticsMessageDetealActivity_ViewBinding(LogisticsMessageDetealActivity target,
      View source) {
    this.target = target;

    // Throws if R.id.mRecycleView is absent from source or is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsMessageDetealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
