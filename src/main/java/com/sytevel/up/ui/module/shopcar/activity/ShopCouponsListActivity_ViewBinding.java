/*
 * Binds the coupon list activity's two views by id into its fields and clears them again on
 * unbind. findRequiredViewAsType throws when the id is missing from the layout or the view has
 * another type.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class ShopCouponsListActivity_ViewBinding implements Unbinder {
    private ShopCouponsListActivity target;

    @UiThread
    public ShopCouponsListActivity_ViewBinding(ShopCouponsListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCouponsListActivity target = this.target;
        // A second unbind call throws instead of doing nothing. target is nulled before the
        // fields, so this binder cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLl = null;
    }
}
