/*
 * Binds CountryMeansActivity's views with ButterKnife. The constructor looks up the required list,
 * refresh layout and icon views in source and assigns them to the activity's fields. It also
 * routes taps on the top-bar right button to onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener, and may run only once.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CountryMeansActivity_ViewBinding implements Unbinder {
  private CountryMeansActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View topBarRightBtnView;

  @UiThread
  public CountryMeansActivity_ViewBinding(final CountryMeansActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.mRightIv, "field 'mRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_bar_right_btn, "method 'onViewClicked'");
    topBarRightBtnView = view;
    // The debouncing listener passes only one click through when several arrive in quick
    // succession.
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
    CountryMeansActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
    target.mRightIv = null;

    // Removing the listener drops its reference to the activity.
    topBarRightBtnView.setOnClickListener(null);
    topBarRightBtnView = null;
  }
}
