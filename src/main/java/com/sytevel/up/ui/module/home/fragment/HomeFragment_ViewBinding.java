/*
 * ButterKnife view binding for the home fragment: it looks up the feed RecyclerView and the
 * refresh layout by id and stores them in the fragment's fields. unbind nulls both fields and can
 * run only once, after which the fragment's null checks on these views take effect.
 */
package com.sytevel.up.ui.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the layout or the view has a different type.
    target.mHomeView = Utils.findRequiredViewAsType(source, R.id.mHomeView, "field 'mHomeView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated unbind throws because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeView = null;
    target.mRefresh = null;
  }
}
