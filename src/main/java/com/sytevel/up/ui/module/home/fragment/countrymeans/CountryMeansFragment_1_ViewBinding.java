/*
 * Connects the detail fragment's views and click handlers to the inflated layout. It fills the
 * annotated fields, routes taps on the minus and plus buttons to onViewClicked through debouncing
 * listeners, and on unbind nulls the fields and detaches those listeners. Each required view must
 * exist in the layout with the expected type, or the constructor throws.
 */
package com.sytevel.up.ui.module.home.fragment.countrymeans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sytevel.up.R;
import com.sytevel.up.weight.SlideDetailsLayout;

public class CountryMeansFragment_1_ViewBinding implements Unbinder {
  private CountryMeansFragment_1 target;

  /**
   * Kept so unbind can remove the listener it installed on the minus button.
   */
  private View reduceView;

  /**
   * Kept so unbind can remove the listener it installed on the plus button.
   */
  private View addView;

  @UiThread
  public CountryMeansFragment_1_ViewBinding(final CountryMeansFragment_1 target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", ConvenientBanner.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mSubjectTv = Utils.findRequiredViewAsType(source, R.id.mSubjectTv, "field 'mSubjectTv'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    target.mMarkPrice = Utils.findRequiredViewAsType(source, R.id.mMarkPrice, "field 'mMarkPrice'", TextView.class);
    target.mPointTv = Utils.findRequiredViewAsType(source, R.id.mPointTv, "field 'mPointTv'", TextView.class);
    target.sv_switch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'sv_switch'", SlideDetailsLayout.class);
    target.mScroView = Utils.findRequiredViewAsType(source, R.id.mScroView, "field 'mScroView'", ScrollView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    // Both buttons share one handler, which tells them apart by view id.
    reduceView = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
    // The debouncing listener ignores a further click until the main thread has handled the
    // current one, so a fast double tap counts once.
    reduceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    addView = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    addView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryMeansFragment_1 target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mNameTv = null;
    target.mSubjectTv = null;
    target.mMoney = null;
    target.mMarkPrice = null;
    target.mPointTv = null;
    target.sv_switch = null;
    target.mScroView = null;
    target.tv_goods_num = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    reduceView.setOnClickListener(null);
    reduceView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
