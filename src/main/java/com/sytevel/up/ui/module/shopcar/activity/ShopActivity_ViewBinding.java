/*
 * Wires ShopActivity's views from a source view. It fills the activity's RecyclerView, image, text
 * and plain View fields, and attaches click handlers that all forward to the activity's single
 * onViewClicked method. Views that carry a handler are also kept in this binding's private fields
 * so unbind can detach their listeners. unbind first nulls the activity's fields and then removes
 * each listener.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class ShopActivity_ViewBinding implements Unbinder {
    private ShopActivity target;

    @UiThread
    public ShopActivity_ViewBinding(final ShopActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyler'", RecyclerView.class);
        // For a view that needs both a field and a click handler, findRequiredView fetches the
        // plain View, castView checks its type for the field, and the same View then gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.mSearch, "field 'mSearch' and method 'onViewClicked'");
        target.mSearch = Utils.castView(view, R.id.mSearch, "field 'mSearch'", ImageView.class);
        mSearchView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener
        // until the main thread has handled the previous one, so a quick double tap reaches
        // onViewClicked once. The clicked view is passed on so the activity can tell the buttons
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mShare, "field 'mShare' and method 'onViewClicked'");
        target.mShare = Utils.castView(view, R.id.mShare, "field 'mShare'", ImageView.class);
        mShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These labels and View fields are only looked up and get no handler; the tv_ and v_ ids
        // come in matching one, two, there and four pairs.
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvThere = Utils.findRequiredViewAsType(source, R.id.tv_there, "field 'tvThere'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.vFour = Utils.findRequiredViewAsType(source, R.id.v_four, "field 'vFour'", View.class);
        target.vOne = Utils.findRequiredViewAsType(source, R.id.v_one, "field 'vOne'", View.class);
        target.vThere = Utils.findRequiredViewAsType(source, R.id.v_there, "field 'vThere'", View.class);
        target.vTwo = Utils.findRequiredViewAsType(source, R.id.v_two, "field 'vTwo'", View.class);
        // The ll_ containers get a click handler but no activity field, so the binding's own
        // fields are the only references kept to them.
        view = Utils.findRequiredView(source, R.id.ll_one, "method 'onViewClicked'");
        llOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_two, "method 'onViewClicked'");
        llTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_there, "method 'onViewClicked'");
        llThereView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_four, "method 'onViewClicked'");
        llFourView = view;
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
        ShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The activity's fields are cleared first. Then each stored view's listener is removed and
        // the reference dropped, since those listeners hold target.
        target.mRecyler = null;
        target.mSearch = null;
        target.mShare = null;
        target.tvFour = null;
        target.tvOne = null;
        target.tvThere = null;
        target.tvTwo = null;
        target.vFour = null;
        target.vOne = null;
        target.vThere = null;
        target.vTwo = null;
        mSearchView.setOnClickListener((View.OnClickListener) null);
        mSearchView = null;
        mShareView.setOnClickListener((View.OnClickListener) null);
        mShareView = null;
        llOneView.setOnClickListener((View.OnClickListener) null);
        llOneView = null;
        llTwoView.setOnClickListener((View.OnClickListener) null);
        llTwoView = null;
        llThereView.setOnClickListener((View.OnClickListener) null);
        llThereView = null;
        llFourView.setOnClickListener((View.OnClickListener) null);
        llFourView = null;
    }

    /**
     * These are kept only so unbind can remove the click listeners; the constructor sets them and
     * unbind nulls them.
     */
    private View mSearchView;
    private View mShareView;
    private View llOneView;
    private View llTwoView;
    private View llThereView;
    private View llFourView;
}
