/*
 * ButterKnife binding for ShopingCartActivity. The constructor looks up each required view in the
 * source hierarchy and stores typed references in the activity's fields. It also attaches
 * debounced click listeners that all forward to the activity's single onViewClicked handler.
 * unbind reverses this: it clears the activity's fields and detaches the listeners so the views
 * stop referring to the activity. The constructor must run first, and unbind may be called once; a
 * second call throws.
 */
package com.sytevel.up.ui.module.shopcar.activity;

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

public class ShopingCartActivity_ViewBinding implements Unbinder {
  private ShopingCartActivity target;

  /**
   * The clicked views are kept here as well as in the target's fields because two of them,
   * ll_all_select and ll_shopcart_submit, are bound for clicks only, and unbind needs every one of
   * them to remove its listener.
   */
  private View viewEditAll;

  private View viewMoveCollect;

  private View viewAllSelect;

  private View viewSubmit;

  @UiThread
  public ShopingCartActivity_ViewBinding(final ShopingCartActivity target, View source) {
    this.target = target;

    View view;
    target.lPay = Utils.findRequiredViewAsType(source, R.id.l_pay, "field 'lPay'", LinearLayout.class);
    // findRequiredView throws if the id is absent from the layout, so a layout missing any of
    // these ids fails at bind time instead of with a later null access.
    view = Utils.findRequiredView(source, R.id.tvEditAll, "field 'mEditAll' and method 'onViewClicked'");
    target.mEditAll = Utils.castView(view, R.id.tvEditAll, "field 'mEditAll'", TextView.class);
    viewEditAll = view;
    // DebouncingOnClickListener suppresses a rapid second click, so one tap reaches onViewClicked
    // once; the handler tells the four views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_move_collect, "field 'mMoveCollect' and method 'onViewClicked'");
    target.mMoveCollect = Utils.castView(view, R.id.tv_goods_move_collect, "field 'mMoveCollect'", TextView.class);
    viewMoveCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_addselect, "field 'mAllSelect'", ImageView.class);
    target.mGoodsSubmitCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_submit_count, "field 'mGoodsSubmitCount'", TextView.class);
    target.mTvShopCartTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_totalprice, "field 'mTvShopCartTotalPrice'", TextView.class);
    target.llShopcartContPrice = Utils.findRequiredViewAsType(source, R.id.ll_shopcart_count_price, "field 'llShopcartContPrice'", LinearLayout.class);
    // Bound for its click only; no field in the activity receives this view.
    view = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
    viewAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopcart_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    ShopingCartActivity target = this.target;
    // target doubles as the bound flag: it is nulled right away, so a repeated unbind throws here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lPay = null;
    target.mEditAll = null;
    target.mRecycler = null;
    target.mMoveCollect = null;
    target.mAllSelect = null;
    target.mGoodsSubmitCount = null;
    target.mTvShopCartTotalPrice = null;
    target.llShopcartContPrice = null;

    // Listeners are removed as well, since each anonymous listener holds the activity as target.
    viewEditAll.setOnClickListener(null);
    viewEditAll = null;
    viewMoveCollect.setOnClickListener(null);
    viewMoveCollect = null;
    viewAllSelect.setOnClickListener(null);
    viewAllSelect = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
