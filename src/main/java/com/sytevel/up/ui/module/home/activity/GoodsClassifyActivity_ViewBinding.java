/*
 * Connects GoodsClassifyActivity to its layout. The constructor finds the three required views,
 * stores them in the activity's fields and routes search-button taps through a debouncing listener
 * to onViewClicked; unbind clears those fields and the listener.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsClassifyActivity_ViewBinding implements Unbinder {
  private GoodsClassifyActivity target;

  private View searchBtnView;

  @UiThread
  public GoodsClassifyActivity_ViewBinding(final GoodsClassifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or of another type, so the layout must
    // provide all three views.
    target.leftList = Utils.findRequiredViewAsType(source, R.id.left_list, "field 'leftList'", ListView.class);
    target.rightList = Utils.findRequiredViewAsType(source, R.id.right_list, "field 'rightList'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mSearchBtn, "method 'onViewClicked'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassifyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftList = null;
    target.rightList = null;
    target.mRefreshView = null;

    // Detaching the listener removes its reference to the activity.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
