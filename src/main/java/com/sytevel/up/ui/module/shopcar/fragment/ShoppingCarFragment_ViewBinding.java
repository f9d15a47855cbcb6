/*
 * Binds ShoppingCarFragment's view fields to its layout and wires four clickable views to its
 * onViewClicked handler. The constructor looks up each view by id and fails at once if one is
 * missing or has the wrong type. The clickable views are kept in fields so unbind can detach their
 * listeners later. unbind clears every bound field, removes the listeners, and throws if the
 * bindings were already cleared, so it works only once.
 */
package com.sytevel.up.ui.module.shopcar.fragment;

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

import com.sytevel.up.R;

public class ShoppingCarFragment_ViewBinding implements Unbinder {
  private ShoppingCarFragment target;

  private View editAllView;

  private View moveCollectView;

  private View allSelectView;

  private View submitView;

  @UiThread
  public ShoppingCarFragment_ViewBinding(final ShoppingCarFragment target, View source) {
    this.target = target;

    target.lPay = Utils.findRequiredViewAsType(source, R.id.l_pay, "field 'lPay'", LinearLayout.class);
    // Reused for each clickable view. That view is found first and then cast, so the error text
    // can name both the field and the method.
    View view;
    view = Utils.findRequiredView(source, R.id.tvEditAll, "field 'mEditAll' and method 'onViewClicked'");
    target.mEditAll = Utils.castView(view, R.id.tvEditAll, "field 'mEditAll'", TextView.class);
    editAllView = view;
    // All four listeners forward to the same onViewClicked with the tapped view.
    // DebouncingOnClickListener filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_move_collect, "field 'mMoveCollect' and method 'onViewClicked'");
    target.mMoveCollect = Utils.castView(view, R.id.tv_goods_move_collect, "field 'mMoveCollect'", TextView.class);
    moveCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_addselect, "field 'mAllSelect'", ImageView.class);
    target.mGoodsSubmitCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_submit_count, "field 'mGoodsSubmitCount'", TextView.class);
    target.mTvShopCartTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_totalprice, "field 'mTvShopCartTotalPrice'", TextView.class);
    target.llShopcartContPrice = Utils.findRequiredViewAsType(source, R.id.ll_shopcart_count_price, "field 'llShopcartContPrice'", LinearLayout.class);
    // This view and the submit view are bound only for their click listener and have no field on
    // the target.
    view = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
    allSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopcart_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call hits the check above.
    this.target = null;

    target.lPay = null;
    target.mEditAll = null;
    target.mRecycler = null;
    target.mMoveCollect = null;
    target.mAllSelect = null;
    target.mGoodsSubmitCount = null;
    target.mTvShopCartTotalPrice = null;
    target.llShopcartContPrice = null;

    // The anonymous listeners capture target. Removing them through the saved views stops the
    // views from keeping the fragment reachable.
    editAllView.setOnClickListener(null);
    editAllView = null;
    moveCollectView.setOnClickListener(null);
    moveCollectView = null;
    allSelectView.setOnClickListener(null);
    allSelectView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
