/*
 * Finds the tab strip, pager, title and right-title views in a MeOrderActivity layout and stores
 * them in the activity's fields. Clicks on the right title and the back control go to the
 * activity's onViewClicked(View) through debouncing listeners. unbind nulls the bound fields and
 * detaches both listeners, and calling it a second time throws IllegalStateException because
 * target is already null.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;

public class MeOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MeOrderActivity target;

    private View viewTopBarBack;

    private View viewRightTitle;

    @UiThread
    public MeOrderActivity_ViewBinding(final MeOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mPageIndicator'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
        // The right title is both a field and a click source, so it is looked up once as a plain
        // View, cast for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_top_right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.tv_top_right_title, "field 'rightTitle'", TextView.class);
        // Kept so unbind can still detach the listener after the activity's field has been nulled.
        viewRightTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_bar_back, "method 'onViewClicked'");
        // The back control is bound only for clicks, so this reference is the only handle unbind
        // has on it.
        viewTopBarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPageIndicator = null;
        target.mViewPager = null;
        target.topBarTitle = null;
        target.rightTitle = null;

        viewRightTitle.setOnClickListener(null);
        viewRightTitle = null;
        viewTopBarBack.setOnClickListener(null);
        viewTopBarBack = null;
    }
}
