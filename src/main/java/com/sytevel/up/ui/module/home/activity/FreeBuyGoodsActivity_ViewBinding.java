/*
 * Connects the banner, tab, pager and text views of an inflated layout to fields of
 * FreeBuyGoodsActivity, and routes clicks on the top-right title to its onViewClicked. unbind may
 * run only once; it nulls each field and detaches the one listener.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sytevel.up.R;
import com.sytevel.up.weight.EnhanceTabLayout;

public class FreeBuyGoodsActivity_ViewBinding implements Unbinder {
  private FreeBuyGoodsActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field for the same view has
   * been nulled.
   */
  private View tvTopRightTitleView;

  @UiThread
  public FreeBuyGoodsActivity_ViewBinding(final FreeBuyGoodsActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here with the quoted field name, so a layout
    // mismatch shows up at bind time.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", ConvenientBanner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_top_right_title, "field 'tv_top_right_title' and method 'onViewClicked'");
    target.tv_top_right_title = Utils.castView(view, R.id.tv_top_right_title, "field 'tv_top_right_title'", TextView.class);
    tvTopRightTitleView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", EnhanceTabLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mContentVp'", ViewPager.class);
    target.mDistanceTime = Utils.findRequiredViewAsType(source, R.id.mDistanceTime, "field 'mDistanceTime'", TextView.class);
    target.mSoldCount = Utils.findRequiredViewAsType(source, R.id.mSoldCount, "field 'mSoldCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeBuyGoodsActivity target = this.target;
    // Target is nulled first, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.tv_top_right_title = null;
    target.mTabs = null;
    target.mContentVp = null;
    target.mDistanceTime = null;
    target.mSoldCount = null;

    // The listener captures the activity, so it is removed to stop the view from holding on to it.
    tvTopRightTitleView.setOnClickListener(null);
    tvTopRightTitleView = null;
  }
}
