/*
 * Connects CouponsOneFragment's three view fields to views found by id in its inflated layout, and
 * clears them again on unbind.
 */
package com.sytevel.up.ui.module.center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponsOneFragment_ViewBinding implements Unbinder {
  private CouponsOneFragment target;

  @UiThread
  public CouponsOneFragment_ViewBinding(CouponsOneFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsOneFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view fields means the fragment must not touch these views after unbind.
    target.mRecyclerView = null;
    target.mLl = null;
    target.mRefresh = null;
  }
}
