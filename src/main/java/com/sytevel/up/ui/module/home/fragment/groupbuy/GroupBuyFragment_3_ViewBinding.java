/*
 * Binds GroupBuyFragment_3's recycler view and refresh layout from the given source view. Each
 * lookup throws if its id is missing or the view has the wrong type, and unbind clears both fields
 * again.
 */
package com.sytevel.up.ui.module.home.fragment.groupbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupBuyFragment_3_ViewBinding implements Unbinder {
  private GroupBuyFragment_3 fragment;

  @UiThread
  public GroupBuyFragment_3_ViewBinding(GroupBuyFragment_3 fragment, View source) {
    this.fragment = fragment;

    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyFragment_3 fragment = this.fragment;
    // unbind may run only once per instance; a second call finds fragment null and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mRecyclerView = null;
    fragment.mRefreshView = null;
  }
}
