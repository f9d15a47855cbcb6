/*
 * Butter Knife binding for MeZezoFragment: the constructor finds the refresh layout and the
 * recycler view in the inflated view and stores them in the fragment's fields, and unbind sets
 * both back to null. findRequiredViewAsType fails if an id is absent or the view has another type.
 */
package com.sytevel.up.ui.module.home.fragment.zezobuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeZezoFragment_ViewBinding implements Unbinder {
  private MeZezoFragment target;

  @UiThread
  public MeZezoFragment_ViewBinding(MeZezoFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeZezoFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
