/*
 * Binds GroupBuyGoodsListActivity's view fields from an inflated layout and routes clicks on
 * mBtn1, mBtn2 and mBtn3 to its onViewClicked through debouncing listeners. Those three views are
 * kept here so unbind can detach their listeners. unbind nulls the activity fields and listeners
 * and throws if it is called a second time.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class GroupBuyGoodsListActivity_ViewBinding implements Unbinder {
  private GroupBuyGoodsListActivity target;

  /**
   * mBtn3 is both an activity field and a click target; this copy exists only for removing its
   * listener.
   */
  private View viewBtn3;

  /**
   * mBtn1 and mBtn2 have no activity fields, so these references are the only way to reach their
   * listeners in unbind.
   */
  private View viewBtn1;

  private View viewBtn2;

  @UiThread
  public GroupBuyGoodsListActivity_ViewBinding(final GroupBuyGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.clBack = Utils.findRequiredViewAsType(source, R.id.cl_back, "field 'clBack'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.mBtn3, "field 'mBtn3' and method 'onViewClicked'");
    target.mBtn3 = Utils.castView(view, R.id.mBtn3, "field 'mBtn3'", LinearLayout.class);
    viewBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons share this handler, which tells them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.mSalesIv = Utils.findRequiredViewAsType(source, R.id.mSalesIv, "field 'mSalesIv'", ImageView.class);
    target.mPriceIv = Utils.findRequiredViewAsType(source, R.id.mPriceIv, "field 'mPriceIv'", ImageView.class);
    target.mSales = Utils.findRequiredViewAsType(source, R.id.mSales, "field 'mSales'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBtn1, "method 'onViewClicked'");
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtn2, "method 'onViewClicked'");
    viewBtn2 = view;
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
    GroupBuyGoodsListActivity target = this.target;
    // A null target means unbind already ran; failing here keeps the listener fields below from
    // being dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.vLine = null;
    target.clBack = null;
    target.mBtn3 = null;
    target.mSalesIv = null;
    target.mPriceIv = null;
    target.mSales = null;
    target.mPrice = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    viewBtn3.setOnClickListener(null);
    viewBtn3 = null;
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
  }
}
