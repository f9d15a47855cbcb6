/*
 * Connects the order-detail activity to its inflated layout by finding each required view by id
 * and storing it in a field on the activity. Seven of those views get click listeners that all
 * call the activity's single onViewClicked method, so that method tells them apart by the clicked
 * view. The view objects behind those listeners are also kept here, so unbind can detach them
 * later. The constructor must run once, on the UI thread, after the layout exists; unbind then
 * undoes everything exactly once.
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

/**
 * The constructor fills the activity's fields, and unbind clears them again; between these two
 * calls the activity can use every bound field without null checks.
 */
public class OrdersFreeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect a second
     * call.
     */
    private OrdersFreeDetailActivity target;

    /**
     * These hold only views that got a listener, so unbind can remove each listener; the order
     * they are declared in does not need to match the order they are bound in.
     */
    private View viewShare;
    private View viewFreight;
    private View viewWarnSend;
    private View viewDeleteOrder;
    private View viewQuitReceived;
    private View viewContact;
    private View viewOrderNumber;

    @UiThread
    public OrdersFreeDetailActivity_ViewBinding(final OrdersFreeDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException, with the quoted description in the message, if the id is
        // missing from the source tree or the view is not the given class, so the layout must
        // supply every id bound below.
        target.tvCollectContent = Utils.findRequiredViewAsType(source, R.id.tv_collect_content, "field 'tvCollectContent'", TextView.class);
        target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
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
        // The order number view is both a field and a click source, so it is found once as a plain
        // View and cast separately; the same object is then reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber' and method 'onViewClicked'");
        target.tvOrderNumber = Utils.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        viewOrderNumber = view;
        // The anonymous listener captures the final target parameter, so the view keeps a
        // reference to the activity until unbind removes the listener; ButterKnife's debouncing
        // drops further clicks on any debounced view until it re-enables them on a later
        // main-thread message, so a rapid double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCretaTiem = Utils.findRequiredViewAsType(source, R.id.tv_creta_tiem, "field 'tvCretaTiem'", TextView.class);
        target.llSendTime = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'llSendTime'", LinearLayout.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        // The freight_btn id goes into a field named tvFreight and is cast to TextView, so the
        // layout element must be a TextView or a subclass of it.
        view = Utils.findRequiredView(source, R.id.freight_btn, "field 'tvFreight' and method 'onViewClicked'");
        target.tvFreight = Utils.castView(view, R.id.freight_btn, "field 'tvFreight'", TextView.class);
        viewFreight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_warn_send, "field 'btnWarnSend' and method 'onViewClicked'");
        target.btnWarnSend = Utils.castView(view, R.id.btn_warn_send, "field 'btnWarnSend'", Button.class);
        viewWarnSend = view;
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
        target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
        // Bound as a plain View with no cast, so any view class with the id v is accepted here.
        target.cancelHint = Utils.findRequiredView(source, R.id.v, "field 'cancelHint'");
        // The contact row and the share button below have no activity field; viewContact and
        // viewShare are their only references, kept for unbind.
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
        OrdersFreeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other work, so a repeated call hits the check above instead of
        // nulling the fields a second time.
        this.target = null;

        // After this the activity holds no references to views from the old layout.
        target.tvCollectContent = null;
        target.ivOrderStatus = null;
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
        target.llSendTime = null;
        target.tvSendTime = null;
        target.tvFreight = null;
        target.llTime = null;
        target.btnWarnSend = null;
        target.btnDeleteOrder = null;
        target.btnQuitReceived = null;
        target.topBarTitle = null;
        target.cancelHint = null;

        // Removing each listener drops the link from the view to the captured activity; every
        // stored view is assumed non-null here, which holds once the constructor has finished.
        viewOrderNumber.setOnClickListener(null);
        viewOrderNumber = null;
        viewFreight.setOnClickListener(null);
        viewFreight = null;
        viewWarnSend.setOnClickListener(null);
        viewWarnSend = null;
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
