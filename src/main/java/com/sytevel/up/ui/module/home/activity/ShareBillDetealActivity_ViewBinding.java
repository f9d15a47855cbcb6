/*
 * A ButterKnife binder that looks up both required views, the tab strip and the pager, in the
 * source view and assigns them into ShareBillDetealActivity's fields. unbind nulls both fields, so
 * they must be bound before initView uses them.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;

public class ShareBillDetealActivity_ViewBinding implements Unbinder {
  private ShareBillDetealActivity target;

  @UiThread
  public ShareBillDetealActivity_ViewBinding(ShareBillDetealActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or holds a view of another type, so the binding fails before
    // initView runs.
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBillDetealActivity target = this.target;
    // A second unbind call throws, because target is set to null just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabStrip = null;
    target.pager = null;
  }
}
