/*
 * Binds LogisticsMessageActivity's three @BindView fields to views in the inflated layout and
 * clears them again on unbind. No listeners are attached, so unbind only has the fields to reset.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class LogisticsMessageActivity_ViewBinding implements Unbinder {
  private LogisticsMessageActivity target;

  @UiThread
  public LogisticsMessageActivity_ViewBinding(LogisticsMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or names a view of another class, so a
    // layout lacking any of these three fails at bind time.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.top_bar_right_btn = Utils.findRequiredViewAsType(source, R.id.top_bar_right_btn, "field 'top_bar_right_btn'", LinearLayout.class);
    target.tv_top_right_title = Utils.findRequiredViewAsType(source, R.id.tv_top_right_title, "field 'tv_top_right_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsMessageActivity target = this.target;
    // A second unbind call on the same instance throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.top_bar_right_btn = null;
    target.tv_top_right_title = null;
  }
}
