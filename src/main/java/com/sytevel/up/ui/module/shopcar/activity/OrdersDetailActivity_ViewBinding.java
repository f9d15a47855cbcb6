/*
 * Connects the order detail layout to OrdersDetailActivity. The constructor finds each required
 * view and stores typed references in the activity's fields. For fourteen of these views it also
 * attaches a debounced click listener that passes the clicked view to the activity's single
 * onViewClicked method. unbind reverses this: it nulls the activity's fields, detaches every
 * listener and drops its own references. A second call to unbind throws.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.up.weight.time.SnapUpCountDownTimerView;

public class OrdersDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value means the bindings are
   * already gone.
   */
  private OrdersDetailActivity target;

  /**
   * Kept separately from the activity's fields so that unbind can detach each listener, including
   * those on the contact and share views, which have no field in the activity.
   */
  private View evaluateBtnView;

  private View freightBtnView;

  private View orderDelyView;

  private View cancelOrderView;

  private View shareBtnView;

  private View btnCancelOrderView;

  private View btnSupportView;

  private View btnPayBackView;

  private View btnWarnSendView;

  private View btnApplyServersView;

  private View btnDeleteOrderView;

  private View btnQuitReceivedView;

  private View contactView;

  private View orderNumberView;

  /**
   * Must run on the UI thread. The source view must contain every id below, because each lookup is
   * required and ButterKnife throws when a required view is missing.
   */
  @UiThread
  public OrdersDetailActivity_ViewBinding(final OrdersDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so it can be cast for the field
    // and then kept for unbind.
    View view;
    // Looks up the view and checks its type in one step. The description string only names the
    // field in the error message.
    target.tvCollectContent = Utils.findRequiredViewAsType(source, R.id.tv_collect_content, "field 'tvCollectContent'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", SnapUpCountDownTimerView.class);
    target.mTvConsignee = Utils.findRequiredViewAsType(source, R.id.m_tv_consignee, "field 'mTvConsignee'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHint'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.m_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddressDatail = Utils.findRequiredViewAsType(source, R.id.m_tv_address_datail, "field 'mTvAddressDatail'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tvCounts'", TextView.class);
    target.tvSlodPrice = Utils.findRequiredViewAsType(source, R.id.tv_slod_price, "field 'tvSlodPrice'", TextView.class);
    target.tvFeight = Utils.findRequiredViewAsType(source, R.id.tv_feight, "field 'tvFeight'", TextView.class);
    target.tvFreePrice = Utils.findRequiredViewAsType(source, R.id.tv_free_price, "field 'tvFreePrice'", TextView.class);
    target.tvFactPrice = Utils.findRequiredViewAsType(source, R.id.tv_fact_price, "field 'tvFactPrice'", TextView.class);
    // Found once and then cast, because the same view supplies the tvOrderNumber field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber' and method 'onViewClicked'");
    target.tvOrderNumber = Utils.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    orderNumberView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before an earlier one has
    // been released, which guards onViewClicked against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCretaTiem = Utils.findRequiredViewAsType(source, R.id.tv_creta_tiem, "field 'tvCretaTiem'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    // The freight button follows the same pattern: a field plus a listener that forwards to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.freight_btn, "field 'freightBtn' and method 'onViewClicked'");
    target.freightBtn = Utils.castView(view, R.id.freight_btn, "field 'freightBtn'", TextView.class);
    freightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All of these buttons share one handler, so onViewClicked has to tell them apart by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.evaluate_btn, "field 'evaluateBtn' and method 'onViewClicked'");
    target.evaluateBtn = Utils.castView(view, R.id.evaluate_btn, "field 'evaluateBtn'", TextView.class);
    evaluateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both cancelOrder and btnCancleOrder, below, forward to the same handler, although they are
    // separate views.
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onViewClicked'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_dely, "field 'orderDely' and method 'onViewClicked'");
    target.orderDely = Utils.castView(view, R.id.order_dely, "field 'orderDely'", TextView.class);
    orderDelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A container that is only stored in a field and gets no listener.
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    // The field name btnCancleOrder is bound to the id btn_cancel_order and is typed as Button
    // rather than TextView.
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancleOrder' and method 'onViewClicked'");
    target.btnCancleOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancleOrder'", Button.class);
    btnCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_support, "field 'btnSupport' and method 'onViewClicked'");
    target.btnSupport = Utils.castView(view, R.id.btn_support, "field 'btnSupport'", Button.class);
    btnSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The Button views below repeat the cast-and-listen pattern, and each is also kept in its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.btn_pay_back, "field 'btnPayBack' and method 'onViewClicked'");
    target.btnPayBack = Utils.castView(view, R.id.btn_pay_back, "field 'btnPayBack'", Button.class);
    btnPayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_warn_send, "field 'btnWarnSend' and method 'onViewClicked'");
    target.btnWarnSend = Utils.castView(view, R.id.btn_warn_send, "field 'btnWarnSend'", Button.class);
    btnWarnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_servers, "field 'btnApplyServers' and method 'onViewClicked'");
    target.btnApplyServers = Utils.castView(view, R.id.btn_apply_servers, "field 'btnApplyServers'", Button.class);
    btnApplyServersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_order, "field 'btnDeleteOrder' and method 'onViewClicked'");
    target.btnDeleteOrder = Utils.castView(view, R.id.btn_delete_order, "field 'btnDeleteOrder'", Button.class);
    btnDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last view that both fills a field and receives a listener.
    view = Utils.findRequiredView(source, R.id.btn_quit_received, "field 'btnQuitReceived' and method 'onViewClicked'");
    target.btnQuitReceived = Utils.castView(view, R.id.btn_quit_received, "field 'btnQuitReceived'", Button.class);
    btnQuitReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain layout containers are bound without listeners.
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.closeView = Utils.findRequiredView(source, R.id.v, "field 'closeView'");
    // Gets only a listener. The description names just the method, because the activity has no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the contact row, the share button is reachable only through shareBtnView.
    view = Utils.findRequiredView(source, R.id.ll_share_btn, "method 'onViewClicked'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Safe to call once. A second call finds target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrdersDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a repeated call is detected even if later steps fail.
    this.target = null;

    // Nulling the activity's fields stops them from pointing at views of a layout that is being
    // released.
    target.tvCollectContent = null;
    target.ivOrderStatus = null;
    target.timer = null;
    target.mTvConsignee = null;
    target.mHint = null;
    target.mTvPhone = null;
    target.mTvAddressDatail = null;
    target.recyclerView = null;
    target.tvCounts = null;
    target.tvSlodPrice = null;
    target.tvFeight = null;
    target.tvFreePrice = null;
    target.tvFactPrice = null;
    target.tvOrderNumber = null;
    target.tvCretaTiem = null;
    target.tvPayTime = null;
    target.tvPayType = null;
    target.llTime = null;
    target.freightBtn = null;
    target.evaluateBtn = null;
    target.cancelOrder = null;
    target.orderDely = null;
    target.llOrderStatus = null;
    target.btnCancleOrder = null;
    target.btnSupport = null;
    target.btnPayBack = null;
    target.btnWarnSend = null;
    target.btnApplyServers = null;
    target.btnDeleteOrder = null;
    target.btnQuitReceived = null;
    target.llPayTime = null;
    target.llPayType = null;
    target.llClose = null;
    target.topBarTitle = null;
    target.closeView = null;

    // Each listener captures target, so removing the listeners stops the views from keeping the
    // activity reachable after unbind.
    orderNumberView.setOnClickListener(null);
    orderNumberView = null;
    freightBtnView.setOnClickListener(null);
    freightBtnView = null;
    evaluateBtnView.setOnClickListener(null);
    evaluateBtnView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    orderDelyView.setOnClickListener(null);
    orderDelyView = null;
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    btnSupportView.setOnClickListener(null);
    btnSupportView = null;
    btnPayBackView.setOnClickListener(null);
    btnPayBackView = null;
    btnWarnSendView.setOnClickListener(null);
    btnWarnSendView = null;
    btnApplyServersView.setOnClickListener(null);
    btnApplyServersView = null;
    btnDeleteOrderView.setOnClickListener(null);
    btnDeleteOrderView = null;
    btnQuitReceivedView.setOnClickListener(null);
    btnQuitReceivedView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    // The share view, which has no field in the activity, is detached last.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
