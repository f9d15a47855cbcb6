/*
 * Binds the activity's annotated fields to views found in the source view and attaches four click
 * listeners that all forward to onViewClicked. The views that have click listeners are kept here,
 * so unbind can clear those listeners and then null every bound field on the activity.
 */
package com.sytevel.up.apppay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class PayPlatformActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as the marker that the bindings are gone.
     */
    private PayPlatformActivity target;

    @UiThread
    public PayPlatformActivity_ViewBinding(final PayPlatformActivity target, View source) {
        this.target = target;

        View view;
        target.ivPaly = Utils.findRequiredViewAsType(source, R.id.iv_paly, "field 'ivPaly'", ImageView.class);
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.m_ll_paly, "field 'mLlPaly' and method 'onViewClicked'");
        target.mLlPaly = Utils.castView(view, R.id.m_ll_paly, "field 'mLlPaly'", RelativeLayout.class);
        mLlPalyView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it,
        // which limits double submits from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_shopcart_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_shopcart_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_top_right_title, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_top_right_title, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
        target.mLlWechat = Utils.castView(view, R.id.m_ll_wechat, "field 'mLlWechat'", RelativeLayout.class);
        mLlWechatView = view;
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
        PayPlatformActivity target = this.target;
        // A second unbind call throws because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivPaly = null;
        target.mLlPaly = null;
        target.ivWechat = null;
        target.tvSubmit = null;
        target.tvPrice = null;
        target.tvRight = null;
        target.mLlWechat = null;
        // Detaches each listener so the views no longer keep the activity reachable after
        // unbinding.
        mLlPalyView.setOnClickListener((View.OnClickListener) null);
        mLlPalyView = null;
        tvSubmitView.setOnClickListener((View.OnClickListener) null);
        tvSubmitView = null;
        tvRightView.setOnClickListener((View.OnClickListener) null);
        tvRightView = null;
        mLlWechatView.setOnClickListener((View.OnClickListener) null);
        mLlWechatView = null;
    }

    /**
     * Kept only so unbind can reach the views whose listeners it must remove.
     */
    private View mLlPalyView;
    private View tvSubmitView;
    private View tvRightView;
    private View mLlWechatView;
}
