/*
 * Connects FoundTwoFragment's two bound fields to views found by id under the source view, and
 * sets them back to null in unbind.
 */
package com.sytevel.up.ui.module.found.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoundTwoFragment_ViewBinding implements Unbinder {
    private FoundTwoFragment target;

    @UiThread
    public FoundTwoFragment_ViewBinding(FoundTwoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or has another type, and the quoted
        // field name appears in its error.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshView'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoundTwoFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.mRefreshView = null;
    }
}
