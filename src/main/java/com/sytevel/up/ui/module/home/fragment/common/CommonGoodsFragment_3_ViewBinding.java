/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields from the inflated view tree and
 * clears them again on unbind. The constructor must run on the UI thread after inflation, and
 * unbind may be called only once.
 */
package com.sytevel.up.ui.module.home.fragment.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonGoodsFragment_3_ViewBinding implements Unbinder {
  private CommonGoodsFragment_3 target;

  @UiThread
  public CommonGoodsFragment_3_ViewBinding(CommonGoodsFragment_3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type, so a layout without either view fails here rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonGoodsFragment_3 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshView = null;
  }
}
