/*
 * Fills the after-sale detail screen's view fields from a root view and attaches click handling,
 * then undoes both in unbind. The constructor looks up each view by id in source and assigns it to
 * the matching field on the activity. Four views get a debouncing listener that forwards to the
 * activity's single onViewClicked method. The constructor keeps its own references to those four
 * views so unbind can detach their listeners. unbind may run once per binding; a second call
 * throws.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    private AfterSaleDetailActivity target;
    /**
     * Held apart from target.rlInputLogists so its listener can still be removed after the
     * activity's field has been nulled.
     */
    private View rlInputLogistsView;
    /**
     * The contact, freight and share views are only clicked, never stored on the activity, so
     * these fields are the only references kept to them.
     */
    private View contactButton;
    private View freightButton;
    private View shareButton;

    @UiThread
    public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target, View source) {
        this.target = target;

        // Throws if the id is absent from source or the view is not of the given class; the quoted
        // string names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llRefuse = Utils.findRequiredViewAsType(source, R.id.ll_refuse, "field 'llRefuse'", LinearLayout.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.rl_input_logists, "field 'rlInputLogists' and method 'onViewClicked'");
        target.rlInputLogists = Utils.castView(view, R.id.rl_input_logists, "field 'rlInputLogists'", RelativeLayout.class);
        rlInputLogistsView = view;
        // A debouncing listener drops a click that arrives before the re-enable it posts after an
        // earlier click has run, and that earlier click can be on any debounced view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four handlers call the same method with the clicked view, so onViewClicked
                // must branch on the view's id.
                target.onViewClicked(v);
            }
        });
        target.llBackAddress = Utils.findRequiredViewAsType(source, R.id.ll_back_address, "field 'llBackAddress'", LinearLayout.class);
        target.llBackTime = Utils.findRequiredViewAsType(source, R.id.ll_back_time, "field 'llBackTime'", LinearLayout.class);
        target.llPaybackStatus = Utils.findRequiredViewAsType(source, R.id.ll_pay_back_status, "field 'llPaybackStatus'", LinearLayout.class);
        target.llBackPay = Utils.findRequiredViewAsType(source, R.id.ll_back_pay, "field 'llBackPay'", LinearLayout.class);
        target.llHaveLogistics = Utils.findRequiredViewAsType(source, R.id.ll_have_logistics, "field 'llHaveLogistics'", LinearLayout.class);
        target.ivApplyStatus = Utils.findRequiredViewAsType(source, R.id.iv_apply_status, "field 'ivApplyStatus'", ImageView.class);
        // Some field names differ from their ids: tvBackReduce uses tv_reduce, backAllPrice uses
        // tv_back_allprice and finalAllPrice uses tv_back_final_price.
        target.tvBackReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvBackReduce'", TextView.class);
        target.tvBackPrice = Utils.findRequiredViewAsType(source, R.id.tv_back_price, "field 'tvBackPrice'", TextView.class);
        target.tvBackCount = Utils.findRequiredViewAsType(source, R.id.tv_back_count, "field 'tvBackCount'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        target.tvApplyOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_apply_ordernum, "field 'tvApplyOrdernum'", TextView.class);
        target.tvBackpayTime = Utils.findRequiredViewAsType(source, R.id.tv_back_pay_time, "field 'tvBackpayTime'", TextView.class);
        target.tvApplyHint = Utils.findRequiredViewAsType(source, R.id.tv_apply_hint, "field 'tvApplyHint'", TextView.class);
        target.tvReciverAddress = Utils.findRequiredViewAsType(source, R.id.tv_reciver_address, "field 'tvReciverAddress'", TextView.class);
        target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
        target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
        target.backAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_back_allprice, "field 'backAllPrice'", TextView.class);
        target.finalAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_back_final_price, "field 'finalAllPrice'", TextView.class);
        target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);
        // Found without a cast, since only its click listener is needed.
        view = Utils.findRequiredView(source, R.id.btn_contact, "method 'onViewClicked'");
        contactButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.freight_btn, "method 'onViewClicked'");
        freightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_btn, "method 'onViewClicked'");
        shareButton = view;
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
        // The target is copied into a local before the field is cleared, so the code below can
        // still reach the activity.
        AfterSaleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields keeps the activity from holding on to the views after it unbinds.
        target.recyclerView = null;
        target.llRefuse = null;
        target.rlInputLogists = null;
        target.llBackAddress = null;
        target.llBackTime = null;
        target.llPaybackStatus = null;
        target.llBackPay = null;
        target.llHaveLogistics = null;
        target.ivApplyStatus = null;
        target.tvBackReduce = null;
        target.tvBackPrice = null;
        target.tvBackCount = null;
        target.tvApplyTime = null;
        target.tvApplyOrdernum = null;
        target.tvBackpayTime = null;
        target.tvApplyHint = null;
        target.tvReciverAddress = null;
        target.tvRefuse = null;
        target.tvLogisticsName = null;
        target.backAllPrice = null;
        target.finalAllPrice = null;
        target.tvLogisticsNumber = null;

        // Each listener captures target, so the views would otherwise keep the activity reachable.
        rlInputLogistsView.setOnClickListener(null);
        rlInputLogistsView = null;
        contactButton.setOnClickListener(null);
        contactButton = null;
        freightButton.setOnClickListener(null);
        freightButton = null;
        shareButton.setOnClickListener(null);
        shareButton = null;
    }
}
