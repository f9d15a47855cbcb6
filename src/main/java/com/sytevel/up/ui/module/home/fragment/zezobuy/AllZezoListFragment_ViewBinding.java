/*
 * Binds AllZezoListFragment's RecyclerView to the view with the matching id in a given view. The
 * binding is cleared again on unbind.
 */
package com.sytevel.up.ui.module.home.fragment.zezobuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class AllZezoListFragment_ViewBinding implements Unbinder {
    private AllZezoListFragment target;

    @UiThread
    public AllZezoListFragment_ViewBinding(AllZezoListFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllZezoListFragment target = this.target;
        // Throws on a second unbind, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
