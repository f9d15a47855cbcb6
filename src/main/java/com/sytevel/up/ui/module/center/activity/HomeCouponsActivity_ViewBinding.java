/*
 * Connects HomeCouponsActivity to its layout: the constructor looks up the tab strip and the
 * non-scrolling pager by id in the source view and assigns them to the activity's fields, and
 * unbind clears those fields again.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;
import com.sytevel.up.weight.NoScrollViewPager;

public class HomeCouponsActivity_ViewBinding implements Unbinder {
  private HomeCouponsActivity target;

  @UiThread
  public HomeCouponsActivity_ViewBinding(HomeCouponsActivity target, View source) {
    this.target = target;

    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCouponsActivity target = this.target;
    // A second unbind fails fast, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabStrip = null;
    target.mViewPager = null;
  }
}
