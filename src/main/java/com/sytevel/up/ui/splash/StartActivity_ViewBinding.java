/*
 * Links StartActivity's pager and button fields to their layout views and sends clicks on mBtn to
 * onViewClicked. unbind undoes all of this.
 */
package com.sytevel.up.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;
    /**
     * Holds the button view so unbind can detach its listener after the target's fields have been
     * nulled.
     */
    private View mBtnView;

    @UiThread
    public StartActivity_ViewBinding(final StartActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", ViewPager.class);
        // A single lookup serves both the field and the click handler. castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.mBtn, "field 'mBtn' and method 'onViewClicked'");
        target.mBtn = Utils.castView(view, R.id.mBtn, "field 'mBtn'", TextView.class);
        mBtnView = view;
        // The debouncing listener ignores a click that follows another too quickly, so a fast
        // double tap calls onViewClicked only once.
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
        StartActivity target = this.target;
        // target is nulled on the next line, so a second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPage = null;
        target.mBtn = null;

        // Removing the listener drops the click handler's reference to the old target.
        mBtnView.setOnClickListener(null);
        mBtnView = null;
    }
}
