/*
 * Connects ShopGoodsActivity's fields and click handling to its layout, and undoes both on unbind.
 * The constructor looks up each view by id in source, casts it where the field has a view subtype,
 * and stores it in the activity's field. Eight clickable views get a DebouncingOnClickListener
 * that forwards to onViewClicked. Their references are kept here because unbind must remove those
 * listeners. unbind may run only once per binder.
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

public class ShopGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are set. unbind nulls it, which is how a second unbind is detected.
     */
    private ShopGoodsActivity target;

    /**
     * Views that carry click listeners; held only so unbind can detach them.
     */
    private View searchView;
    private View oneView;
    private View twoView;
    private View thereView;
    private View fourView;
    private View btn1View;
    private View btn2View;
    private View btn3View;

    @UiThread
    public ShopGoodsActivity_ViewBinding(ShopGoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // absent or the view has another type. A layout change therefore fails at bind time rather
        // than as a later null.
        target.mFreeRe = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mFreeRe'", RecyclerView.class);
        target.mSales = Utils.findRequiredViewAsType(source, R.id.mSales, "field 'mSales'", TextView.class);
        target.mSalesIv = Utils.findRequiredViewAsType(source, R.id.mSalesIv, "field 'mSalesIv'", ImageView.class);
        target.mNewGoods = Utils.findRequiredViewAsType(source, R.id.mNewGoods, "field 'mNewGoods'", TextView.class);
        target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.mSelectIv, "field 'mSelectIv'", ImageView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
        target.mPriceIv = Utils.findRequiredViewAsType(source, R.id.mPriceIv, "field 'mPriceIv'", ImageView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        // The underline views are plain View fields, so no cast is needed.
        target.vOne = Utils.findRequiredView(source, R.id.v_one, "field 'vOne'");
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.vTwo = Utils.findRequiredView(source, R.id.v_two, "field 'vTwo'");
        target.tvThere = Utils.findRequiredViewAsType(source, R.id.tv_there, "field 'tvThere'", TextView.class);
        target.vThere = Utils.findRequiredView(source, R.id.v_there, "field 'vThere'");
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        target.vFour = Utils.findRequiredView(source, R.id.v_four, "field 'vFour'");
        View view;
        // mSearch is both a field and a click source: it is looked up once, cast for the field,
        // and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.mSearch, "field 'mSearch' and method 'onViewClicked'");
        target.mSearch = Utils.castView(view, R.id.mSearch, "field 'mSearch'", ImageView.class);
        searchView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, then passes the view to
        // onViewClicked, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mShare = Utils.findRequiredViewAsType(source, R.id.mShare, "field 'mShare'", ImageView.class);
        // The tab containers and sort buttons have no field; they are bound only for their click,
        // and each reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_one, "method 'onViewClicked'");
        oneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_two, "method 'onViewClicked'");
        twoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_there, "method 'onViewClicked'");
        thereView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_four, "method 'onViewClicked'");
        fourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtn1, "method 'onViewClicked'");
        btn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtn2, "method 'onViewClicked'");
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtn3, "method 'onViewClicked'");
        btn3View = view;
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
        ShopGoodsActivity target = this.target;
        // Calling unbind twice throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.mFreeRe = null;
        target.mSales = null;
        target.mSalesIv = null;
        target.mNewGoods = null;
        target.mSelectIv = null;
        target.mPrice = null;
        target.mPriceIv = null;
        target.tvOne = null;
        target.vOne = null;
        target.tvTwo = null;
        target.vTwo = null;
        target.tvThere = null;
        target.vThere = null;
        target.tvFour = null;
        target.vFour = null;
        target.mSearch = null;
        target.mShare = null;

        // Detaching each listener removes the anonymous listener, which holds target, from its
        // view.
        searchView.setOnClickListener(null);
        searchView = null;
        oneView.setOnClickListener(null);
        oneView = null;
        twoView.setOnClickListener(null);
        twoView = null;
        thereView.setOnClickListener(null);
        thereView = null;
        fourView.setOnClickListener(null);
        fourView = null;
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        btn3View.setOnClickListener(null);
        btn3View = null;
    }
}
