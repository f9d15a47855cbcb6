/*
 * Connects SharebillActivity's annotated fields to the views of its layout and routes taps on
 * tv_all_freebuy and tv_bargain to onViewClicked. The constructor needs the inflated layout, since
 * each lookup fails when its id is missing. unbind reverses this once, clearing the fields and
 * detaching both listeners.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sytevel.lib_base.weight.scrollview.MyScrollView;
import com.sytevel.up.R;

public class SharebillActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings already released.
   */
  private SharebillActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View bargainView;

  private View allFreebuyView;

  @UiThread
  public SharebillActivity_ViewBinding(final SharebillActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from source or of the wrong type fails here with a message naming the field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", ConvenientBanner.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.vs, "field 'mMyScrollView'", MyScrollView.class);
    target.mTabViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabView, "field 'mTabViewLayout'", LinearLayout.class);
    target.mTopTabViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabTopView, "field 'mTopTabViewLayout'", LinearLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.tv_topView, "field 'mTopView'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.free_recyclerview, "field 'mRecycleView'", RecyclerView.class);
    target.SaleImage = Utils.findRequiredViewAsType(source, R.id.SaleImage, "field 'SaleImage'", ImageView.class);
    target.PriceImage = Utils.findRequiredViewAsType(source, R.id.PriceImage, "field 'PriceImage'", ImageView.class);
    target.SaleTv = Utils.findRequiredViewAsType(source, R.id.SaleTv, "field 'SaleTv'", TextView.class);
    target.PriceTv = Utils.findRequiredViewAsType(source, R.id.PriceTv, "field 'PriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_freebuy, "method 'onViewClicked'");
    allFreebuyView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bargain, "method 'onViewClicked'");
    bargainView = view;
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
    SharebillActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mMyScrollView = null;
    target.mTabViewLayout = null;
    target.mTopTabViewLayout = null;
    target.mTopView = null;
    target.mRecycleView = null;
    target.SaleImage = null;
    target.PriceImage = null;
    target.SaleTv = null;
    target.PriceTv = null;

    // Removing the listeners drops the reference held by each view back to the activity through
    // the listener.
    allFreebuyView.setOnClickListener(null);
    allFreebuyView = null;
    bargainView.setOnClickListener(null);
    bargainView = null;
  }
}
