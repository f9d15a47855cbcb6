/*
 * Binds TopGoodsClassifyActivity's tab strip, pager and right icon to its layout and routes taps
 * on top_bar_right_btn to onViewClicked. unbind clears those fields and detaches the listener, and
 * may run only once.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;

public class TopGoodsClassifyActivity_ViewBinding implements Unbinder {
  private TopGoodsClassifyActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View rightButtonView;

  @UiThread
  public TopGoodsClassifyActivity_ViewBinding(final TopGoodsClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.mRightIv, "field 'mRightIv'", ImageView.class);
    // The lookup fails if the layout has no top_bar_right_btn, naming onViewClicked in the
    // message.
    view = Utils.findRequiredView(source, R.id.top_bar_right_btn, "method 'onViewClicked'");
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopGoodsClassifyActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabStrip = null;
    target.mViewPager = null;
    target.mRightIv = null;

    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
