/*
 * Binds the RecyclerView and SmartRefreshLayout by id into the fragment's fields, failing if
 * either is absent; unbind nulls both fields and drops the fragment reference.
 */
package com.sytevel.up.ui.module.found.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoundOneFragment_ViewBinding implements Unbinder {
  private FoundOneFragment target;

  @UiThread
  public FoundOneFragment_ViewBinding(FoundOneFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundOneFragment target = this.target;
    // A second unbind throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshView = null;
  }
}
