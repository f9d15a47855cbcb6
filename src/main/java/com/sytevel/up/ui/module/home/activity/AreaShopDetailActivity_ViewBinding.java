/*
 * Binds the activity's view fields by id from the given root view and routes clicks on the share
 * icon to onViewClicked. unbind reverses this: it clears every bound field and the click listener.
 * A second unbind call throws.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class AreaShopDetailActivity_ViewBinding implements Unbinder {
    private AreaShopDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener it set.
     */
    private View shareView;

    @UiThread
    public AreaShopDetailActivity_ViewBinding(final AreaShopDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing from source or has the wrong type;
        // the quoted text names the field in that error.
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mCv = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mCv'", LinearLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mContentVp'", ViewPager.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.image, "field 'iv'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_banner, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the mShare field and the click binding, so the same view is cast
        // and also stored in shareView.
        view = Utils.findRequiredView(source, R.id.mShare, "field 'mShare' and method 'onViewClicked'");
        target.mShare = Utils.castView(view, R.id.mShare, "field 'mShare'", ImageView.class);
        shareView = view;
        // Butter Knife's debouncing listener ignores a click that comes right after another, so a
        // quick double tap sends one share request.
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
        AreaShopDetailActivity target = this.target;
        // Nulling target first makes any second call fail here rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabs = null;
        target.mCv = null;
        target.mContentVp = null;
        target.iv = null;
        target.recyclerView = null;
        target.mShare = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
