/*
 * Connects AreaShopActivity's annotated fields and click handler to views in a given root view.
 * The constructor looks up each required id, assigns it to the matching target field, and sets
 * debouncing click listeners on four views that all forward to onViewClicked. unbind reverses this
 * once: it nulls the target's fields and detaches those listeners, and a second call throws.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.lib_base.weight.scrollview.MyScrollView;
import com.sytevel.up.R;
import com.sytevel.lib_commom.widget.ItemWebView;

public class AreaShopActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as already cleared.
     */
    private AreaShopActivity target;

    /**
     * The clickable views are kept here only so that unbind can remove their listeners later.
     */
    private View viewIntrud;
    private View viewGoods;
    private View viewScenery;
    private View viewTopBarRightBtn;

    @UiThread
    public AreaShopActivity_ViewBinding(final AreaShopActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup uses the string to report the field or method in its failure message when a
        // required id is missing or the view has the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_banner, "field 'recyclerView'", RecyclerView.class);
        target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.vs, "field 'mMyScrollView'", MyScrollView.class);
        target.mTabViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabView, "field 'mTabViewLayout'", LinearLayout.class);
        target.mTopTabViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabTopView, "field 'mTopTabViewLayout'", LinearLayout.class);
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.tv_topView, "field 'mTopView'", LinearLayout.class);
        target.mGoodsRecy = Utils.findRequiredViewAsType(source, R.id.mGoodsRecy, "field 'mGoodsRecy'", RecyclerView.class);
        target.vIntrud = Utils.findRequiredView(source, R.id.v_intrud, "field 'vIntrud'");
        target.vGoods = Utils.findRequiredView(source, R.id.v_goods, "field 'vGoods'");
        target.vScenery = Utils.findRequiredView(source, R.id.v_scenery, "field 'vScenery'");
        target.tvIntrud = Utils.findRequiredViewAsType(source, R.id.tv_intrud, "field 'tvIntrud'", TextView.class);
        target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
        target.tvScenery = Utils.findRequiredViewAsType(source, R.id.tv_scenery, "field 'tvScenery'", TextView.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ItemWebView.class);
        target.edtid = Utils.findRequiredViewAsType(source, R.id.edtid, "field 'edtid'", EditText.class);
        // The four click targets reuse one local variable; each is stored in its own field before
        // the next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.ll_intrud, "method 'onViewClicked'");
        viewIntrud = view;
        // DebouncingOnClickListener filters out rapid repeat taps, and every tap that gets through
        // goes to the single onViewClicked switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods, "method 'onViewClicked'");
        viewGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scenery, "method 'onViewClicked'");
        viewScenery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_bar_right_btn, "method 'onViewClicked'");
        viewTopBarRightBtn = view;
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
        AreaShopActivity target = this.target;
        // Clearing target before the fields are reset means a second unbind fails at once with
        // this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mMyScrollView = null;
        target.mTabViewLayout = null;
        target.mTopTabViewLayout = null;
        target.mTopView = null;
        target.mGoodsRecy = null;
        target.vIntrud = null;
        target.vGoods = null;
        target.vScenery = null;
        target.tvIntrud = null;
        target.tvGoods = null;
        target.tvScenery = null;
        target.rlNodata = null;
        target.mWebView = null;
        target.edtid = null;

        // Listeners are detached because the anonymous classes capture target and would otherwise
        // keep the activity reachable through its views.
        viewIntrud.setOnClickListener(null);
        viewIntrud = null;
        viewGoods.setOnClickListener(null);
        viewGoods = null;
        viewScenery.setOnClickListener(null);
        viewScenery = null;
        viewTopBarRightBtn.setOnClickListener(null);
        viewTopBarRightBtn = null;
    }
}
