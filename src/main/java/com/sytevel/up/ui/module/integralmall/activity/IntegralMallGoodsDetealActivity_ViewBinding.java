/*
 * Butter Knife binding for IntegralMallGoodsDetealActivity: the constructor finds the tab strip
 * and the pager in the inflated view and assigns them to the activity's fields, and unbind clears
 * both. A missing or wrongly typed view makes the lookup fail, and a second unbind throws because
 * target is already null.
 */
package com.sytevel.up.ui.module.integralmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;

public class IntegralMallGoodsDetealActivity_ViewBinding implements Unbinder {
  private IntegralMallGoodsDetealActivity target;

  @UiThread
  public IntegralMallGoodsDetealActivity_ViewBinding(IntegralMallGoodsDetealActivity target,
      View source) {
    this.target = target;

    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallGoodsDetealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabStrip = null;
    target.pager = null;
  }
}
