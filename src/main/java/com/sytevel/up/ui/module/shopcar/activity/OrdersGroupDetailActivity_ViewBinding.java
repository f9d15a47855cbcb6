/*
 * Connects the group-order detail activity to its layout by looking up each required view by id
 * and assigning it to the matching activity field, including a countdown timer view and three
 * circular avatar images. Fifteen views get debounced click listeners that all forward to the
 * activity's one onViewClicked method, so that method must branch on the clicked view's id. Each
 * of those fifteen views is also kept in a private field, because unbind needs it to remove the
 * listener. The constructor must run on the UI thread against an inflated layout; unbind reverses
 * the work and may be called only once. Any missing id or wrong view class makes the constructor
 * throw before the activity can use its fields.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Lives from the constructor until unbind; while it exists, every bound field on the activity
 * refers to a view in the source tree.
 */
public class OrdersGroupDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private OrdersGroupDetailActivity target;

    /**
     * One field per clickable view, fifteen in all; both cancel_order and btn_cancel_order are
     * listened to, so they need separate fields here.
     */
    private View viewOrderNumber;
    private View viewFreight;
    private View viewEvaluate;
    private View viewCancelOrder;
    private View viewOrderDely;
    private View viewApplyServers;
    private View viewInviteGroup;
    private View viewPayBack;
    private View viewWarnSend;
    private View viewSupport;
    private View viewBtnCancelOrder;
    private View viewDeleteOrder;
    private View viewQuitReceived;
    private View viewContact;
    private View viewShare;

    @UiThread
    public OrdersGroupDetailActivity_ViewBinding(final OrdersGroupDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if no view with this id exists under source or it is not
        // the requested class; the quoted description names the activity field in that message.
        target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
        // The class check accepts SnapUpCountDownTimerView or a subclass, so the layout element
        // with id timer must be one of these.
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
        // Looked up as a plain View first because the same object serves as both the field value
        // and the click source; castView then applies the TextView check with the same kind of
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber' and method 'onViewClicked'");
        target.tvOrderNumber = Utils.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        viewOrderNumber = view;
        // The listener is an anonymous class that captures the final target, so the view holds the
        // activity alive until unbind clears it; debouncing ignores a second click on any
        // debounced view until it is re-enabled on a later main-thread message.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCretaTiem = Utils.findRequiredViewAsType(source, R.id.tv_creta_tiem, "field 'tvCretaTiem'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        // The freight_btn id is stored in freightBtn as a TextView, although the other activity
        // stores the same id as tvFreight.
        view = Utils.findRequiredView(source, R.id.freight_btn, "field 'freightBtn' and method 'onViewClicked'");
        target.freightBtn = Utils.castView(view, R.id.freight_btn, "field 'freightBtn'", TextView.class);
        viewFreight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.evaluate_btn, "field 'evaluateBtn' and method 'onViewClicked'");
        target.evaluateBtn = Utils.castView(view, R.id.evaluate_btn, "field 'evaluateBtn'", TextView.class);
        viewEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // cancel_order is a TextView bound to cancelOrder, and btn_cancel_order below is a Button
        // bound to btnCancleOrder; both go to the same onViewClicked, so the activity has to check
        // which id was clicked.
        view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onViewClicked'");
        target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
        viewCancelOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_dely, "field 'orderDely' and method 'onViewClicked'");
        target.orderDely = Utils.castView(view, R.id.order_dely, "field 'orderDely'", TextView.class);
        viewOrderDely = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
        // Stored in viewBtnCancelOrder rather than viewCancelOrder, which already holds the
        // cancel_order view; reusing one field would leave one of the two listeners attached after
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancleOrder' and method 'onViewClicked'");
        target.btnCancleOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancleOrder'", Button.class);
        viewBtnCancelOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_support, "field 'btnSupport' and method 'onViewClicked'");
        target.btnSupport = Utils.castView(view, R.id.btn_support, "field 'btnSupport'", Button.class);
        viewSupport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay_back, "field 'btnPayBack' and method 'onViewClicked'");
        target.btnPayBack = Utils.castView(view, R.id.btn_pay_back, "field 'btnPayBack'", Button.class);
        viewPayBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_warn_send, "field 'btnWarnSend' and method 'onViewClicked'");
        target.btnWarnSend = Utils.castView(view, R.id.btn_warn_send, "field 'btnWarnSend'", Button.class);
        viewWarnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite_group, "field 'btnInviteGroup' and method 'onViewClicked'");
        target.btnInviteGroup = Utils.castView(view, R.id.btn_invite_group, "field 'btnInviteGroup'", Button.class);
        viewInviteGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_apply_servers, "field 'btnApplyServers' and method 'onViewClicked'");
        target.btnApplyServers = Utils.castView(view, R.id.btn_apply_servers, "field 'btnApplyServers'", Button.class);
        viewApplyServers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete_order, "field 'btnDeleteOrder' and method 'onViewClicked'");
        target.btnDeleteOrder = Utils.castView(view, R.id.btn_delete_order, "field 'btnDeleteOrder'", Button.class);
        viewDeleteOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_quit_received, "field 'btnQuitReceived' and method 'onViewClicked'");
        target.btnQuitReceived = Utils.castView(view, R.id.btn_quit_received, "field 'btnQuitReceived'", Button.class);
        viewQuitReceived = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
        target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
        target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        // These fields keep their underscore names; the description strings repeat them exactly,
        // so renaming a field means changing its string too.
        target.ll_pay_group_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_group_time, "field 'll_pay_group_time'", LinearLayout.class);
        target.ll_pay_group_reciver_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_group_reciver_time, "field 'll_pay_group_reciver_time'", LinearLayout.class);
        target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
        target.tv_group_reciver_time = Utils.findRequiredViewAsType(source, R.id.tv_group_reciver_time, "field 'tv_group_reciver_time'", TextView.class);
        target.tv_group_time = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'tv_group_time'", TextView.class);
        target.tv_group_wait_number = Utils.findRequiredViewAsType(source, R.id.tv_group_wait_number, "field 'tv_group_wait_number'", TextView.class);
        target.tv_group_success = Utils.findRequiredViewAsType(source, R.id.tv_group_success, "field 'tv_group_success'", TextView.class);
        // The id v is bound here to statusMask as a plain View, with no class check.
        target.statusMask = Utils.findRequiredView(source, R.id.v, "field 'statusMask'");
        // ll_c is bound to llContent and checked as a LinearLayout; the three lines after it bind
        // c_1, c_2 and c_3 as CircleImageView, so those layout elements must be that class.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'llContent'", LinearLayout.class);
        target.avatarView1 = Utils.findRequiredViewAsType(source, R.id.c_1, "field 'avatarView1'", CircleImageView.class);
        target.avatarView2 = Utils.findRequiredViewAsType(source, R.id.c_2, "field 'avatarView2'", CircleImageView.class);
        target.avatarView3 = Utils.findRequiredViewAsType(source, R.id.c_3, "field 'avatarView3'", CircleImageView.class);
        // The contact row and the share button have no activity field, so viewContact and
        // viewShare are the only references to them, and unbind needs those references to remove
        // the listeners.
        view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onViewClicked'");
        viewContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_btn, "method 'onViewClicked'");
        viewShare = view;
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
        OrdersGroupDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call fails at the check above
        // instead of running again.
        this.target = null;

        // Every activity field set by the constructor is nulled here, so the activity keeps no
        // references to the old layout's views.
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
        target.btnInviteGroup = null;
        target.btnApplyServers = null;
        target.btnDeleteOrder = null;
        target.btnQuitReceived = null;
        target.llPayTime = null;
        target.llPayType = null;
        target.llClose = null;
        target.ll_pay_group_time = null;
        target.ll_pay_group_reciver_time = null;
        target.topBarTitle = null;
        target.tv_group_reciver_time = null;
        target.tv_group_time = null;
        target.tv_group_wait_number = null;
        target.tv_group_success = null;
        target.statusMask = null;
        target.llContent = null;
        target.avatarView1 = null;
        target.avatarView2 = null;
        target.avatarView3 = null;

        // Each listener captured the activity, so clearing it breaks the link from the view back
        // to the activity; the stored view is then dropped. None of these fields is null-checked,
        // which holds because the constructor sets all fifteen and unbind runs at most once.
        viewOrderNumber.setOnClickListener(null);
        viewOrderNumber = null;
        viewFreight.setOnClickListener(null);
        viewFreight = null;
        viewEvaluate.setOnClickListener(null);
        viewEvaluate = null;
        viewCancelOrder.setOnClickListener(null);
        viewCancelOrder = null;
        viewOrderDely.setOnClickListener(null);
        viewOrderDely = null;
        viewBtnCancelOrder.setOnClickListener(null);
        viewBtnCancelOrder = null;
        viewSupport.setOnClickListener(null);
        viewSupport = null;
        viewPayBack.setOnClickListener(null);
        viewPayBack = null;
        viewWarnSend.setOnClickListener(null);
        viewWarnSend = null;
        viewInviteGroup.setOnClickListener(null);
        viewInviteGroup = null;
        viewApplyServers.setOnClickListener(null);
        viewApplyServers = null;
        viewDeleteOrder.setOnClickListener(null);
        viewDeleteOrder = null;
        viewQuitReceived.setOnClickListener(null);
        viewQuitReceived = null;
        viewContact.setOnClickListener(null);
        viewContact = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
