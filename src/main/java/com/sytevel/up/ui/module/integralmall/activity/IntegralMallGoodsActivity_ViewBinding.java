/*
 * Butter Knife binding for IntegralMallGoodsActivity: the constructor looks up the top bar's right
 * button and title, the tab strip and the ViewPager in the inflated view and assigns them to the
 * activity's fields, and unbind sets all four to null. Each lookup fails if its id is absent or
 * the view has a different type, so the layout must contain all four.
 */
package com.sytevel.up.ui.module.integralmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;

public class IntegralMallGoodsActivity_ViewBinding implements Unbinder {
  private IntegralMallGoodsActivity target;

  @UiThread
  public IntegralMallGoodsActivity_ViewBinding(IntegralMallGoodsActivity target, View source) {
    this.target = target;

    target.top_bar_right_btn = Utils.findRequiredViewAsType(source, R.id.top_bar_right_btn, "field 'top_bar_right_btn'", LinearLayout.class);
    target.tv_top_right_title = Utils.findRequiredViewAsType(source, R.id.tv_top_right_title, "field 'tv_top_right_title'", TextView.class);
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallGoodsActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar_right_btn = null;
    target.tv_top_right_title = null;
    target.mTabStrip = null;
    target.mViewPager = null;
  }
}
