/*
 * Binds PayResultActivity to its layout. The constructor finds each required view under source and
 * stores six of them in the activity's fields. It attaches debouncing click listeners to four
 * views, and all four forward to the activity's single onViewClicked handler. The clicked views
 * are also kept in this object so that unbind can later remove their listeners. Build it on the UI
 * thread once the layout exists, and call unbind exactly once when the activity goes away.
 */
package com.sytevel.up.apppay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    @UiThread
    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not the given class;
        // the quoted text names the field in that error.
        target.back = Utils.findRequiredViewAsType(source, R.id.top_bar_back, "field 'back'", LinearLayout.class);
        target.llPaySuccess = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'llPaySuccess'", LinearLayout.class);
        target.llPayFail = Utils.findRequiredViewAsType(source, R.id.ll_pay_fail, "field 'llPayFail'", LinearLayout.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvTopRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_right_title, "field 'tvTopRightTitle'", TextView.class);
        // This view is both a field and a click target, so it is found once untyped, then cast for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_go_order_fail, "field 'tvGoOrderFail' and method 'onViewClicked'");
        target.tvGoOrderFail = Utils.castView(view, R.id.tv_go_order_fail, "field 'tvGoOrderFail'", TextView.class);
        tvGoOrderFailView = view;
        // The debouncing listener ignores a click that comes right after one it already handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining three views have no activity field; they only pass the clicked view to
        // onViewClicked, which receives the view itself and can tell them apart by it.
        view = Utils.findRequiredView(source, R.id.tv_go_order, "method 'onViewClicked'");
        tvGoOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_home, "method 'onViewClicked'");
        tvGoHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_pay_again, "method 'onViewClicked'");
        tvGoPayAgainView = view;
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
        PayResultActivity target = this.target;
        // target doubles as the bound flag: a second unbind sees null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.back = null;
        target.llPaySuccess = null;
        target.llPayFail = null;
        target.tvPayPrice = null;
        target.tvPayType = null;
        target.tvTopRightTitle = null;
        target.tvGoOrderFail = null;
        // Dropping the listeners breaks the link from each view back to the activity captured in
        // the anonymous classes.
        tvGoOrderFailView.setOnClickListener((View.OnClickListener) null);
        tvGoOrderFailView = null;
        tvGoOrderView.setOnClickListener((View.OnClickListener) null);
        tvGoOrderView = null;
        tvGoHomeView.setOnClickListener((View.OnClickListener) null);
        tvGoHomeView = null;
        tvGoPayAgainView.setOnClickListener((View.OnClickListener) null);
        tvGoPayAgainView = null;
    }

    private View tvGoOrderFailView;
    private View tvGoOrderView;
    private View tvGoHomeView;
    private View tvGoPayAgainView;
}
