/*
 * Finds the recycler, count and total-price views in an OrderConfrimActivity layout and assigns
 * them to its fields. Clicks on the submit control go to the activity's no-argument onViewClicked
 * through a debouncing listener. unbind nulls those fields and detaches the listener, and a second
 * call throws IllegalStateException.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class OrderConfrimActivity_ViewBinding implements Unbinder {
    private OrderConfrimActivity target;

    private View viewSubmit;

    @UiThread
    public OrderConfrimActivity_ViewBinding(final OrderConfrimActivity target, View source) {
        this.target = target;

        View view;
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.mTvCounts = Utils.findRequiredViewAsType(source, R.id.m_tv_counts, "field 'mTvCounts'", TextView.class);
        target.tvShopcartTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_totalprice, "field 'tvShopcartTotalprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_shopcart_submit, "method 'onViewClicked'");
        // Kept only so unbind can detach the listener, because the activity holds no field for the
        // submit view.
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is dropped because the activity's handler takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be nulled first, which makes any later unbind fail
        // fast.
        OrderConfrimActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeTarget = null;
        target.mTvCounts = null;
        target.tvShopcartTotalprice = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
