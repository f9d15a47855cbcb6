/*
 * Butter Knife binder for OrdersPhoneDetailActivity. The constructor looks up each view by id in
 * the source view, casts it and assigns it to the matching activity field. It attaches debouncing
 * click listeners that forward to onViewClicked for the order number, the delete button and the
 * share button. unbind reverses all of this once, and it must not be called twice.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class OrdersPhoneDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private OrdersPhoneDetailActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners; the share button
   * has no field on the activity.
   */
  private View viewTvOrderNumber;

  private View viewBtnDeleteOrder;

  private View viewLlShareBtn;

  @UiThread
  public OrdersPhoneDetailActivity_ViewBinding(final OrdersPhoneDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent or the view has another type, and the
    // string names the field in that error.
    target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'tvPrice'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSlodPrice = Utils.findRequiredViewAsType(source, R.id.tv_slod_price, "field 'tvSlodPrice'", TextView.class);
    target.tvFreePrice = Utils.findRequiredViewAsType(source, R.id.tv_free_price, "field 'tvFreePrice'", TextView.class);
    target.tvFactPrice = Utils.findRequiredViewAsType(source, R.id.tv_fact_price, "field 'tvFactPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber' and method 'onViewClicked'");
    target.tvOrderNumber = Utils.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    viewTvOrderNumber = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap copies or opens a dialog
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCretaTiem = Utils.findRequiredViewAsType(source, R.id.tv_creta_tiem, "field 'tvCretaTiem'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.llSendTiem = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'llSendTiem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_order, "field 'deleteorer' and method 'onViewClicked'");
    target.deleteorer = Utils.castView(view, R.id.btn_delete_order, "field 'deleteorer'", Button.class);
    viewBtnDeleteOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The share button is looked up only for its click listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_share_btn, "method 'onViewClicked'");
    viewLlShareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersPhoneDetailActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind sees the bindings as already released.
    this.target = null;

    // Setting the fields to null removes the activity's references to the bound views.
    target.topBarTitle = null;
    target.ivOrderStatus = null;
    target.tvHint = null;
    target.tvPrice = null;
    target.shopName = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.tvPhone = null;
    target.tvSlodPrice = null;
    target.tvFreePrice = null;
    target.tvFactPrice = null;
    target.tvOrderNumber = null;
    target.tvCretaTiem = null;
    target.tvSendTime = null;
    target.llSendTiem = null;
    target.deleteorer = null;

    // Removing the listeners means the views no longer hold callbacks into the activity.
    viewTvOrderNumber.setOnClickListener(null);
    viewTvOrderNumber = null;
    viewBtnDeleteOrder.setOnClickListener(null);
    viewBtnDeleteOrder = null;
    viewLlShareBtn.setOnClickListener(null);
    viewLlShareBtn = null;
  }
}
