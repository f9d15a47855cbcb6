/*
 * Binds CountryMeansDetailActivity's views with ButterKnife. The constructor assigns the required
 * tab strip, pager and title views to the activity's fields. It also routes the share, customer
 * and buy buttons to onViewClicked through debouncing listeners. unbind nulls those fields,
 * removes all three listeners and throws if called a second time.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;
import com.sytevel.up.weight.NoScrollViewPager;

public class CountryMeansDetailActivity_ViewBinding implements Unbinder {
  private CountryMeansDetailActivity target;

  /**
   * Each clicked view is kept so unbind can detach the listener set on it.
   */
  private View topBarRightBtnView;

  private View customerView;

  private View immediatelyBtnView;

  @UiThread
  public CountryMeansDetailActivity_ViewBinding(final CountryMeansDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
    target.mSecondTitle = Utils.findRequiredViewAsType(source, R.id.mTitles, "field 'mSecondTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_bar_right_btn, "method 'onViewClicked'");
    topBarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCustomer, "method 'onViewClicked'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuxedo_immediately_Btn, "method 'onViewClicked'");
    immediatelyBtnView = view;
    // All three buttons share the single onViewClicked handler, which tells them apart by view id.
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
    CountryMeansDetailActivity target = this.target;
    // target is nulled right after this check, so repeated unbind calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabStrip = null;
    target.pager = null;
    target.mSecondTitle = null;

    // Removing each listener drops its reference to the activity.
    topBarRightBtnView.setOnClickListener(null);
    topBarRightBtnView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    immediatelyBtnView.setOnClickListener(null);
    immediatelyBtnView = null;
  }
}
