/*
 * Stores the view with id mRecyclerView from the source view into the activity's mRecyclerView
 * field and nulls it on unbind. The lookup throws if the view is absent or not a RecyclerView. A
 * second unbind throws IllegalStateException because target is already cleared.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class ShopClassifyActivity_ViewBinding implements Unbinder {
    private ShopClassifyActivity target;

    @UiThread
    public ShopClassifyActivity_ViewBinding(ShopClassifyActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopClassifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
