/*
 * Binds WaitSendOrderFragment's mRecyclerView to the recyclerView view found under the root passed
 * in, and nulls that field when unbound.
 */
package com.sytevel.up.ui.module.shopcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class WaitSendOrderFragment_ViewBinding implements Unbinder {
  private WaitSendOrderFragment target;

  @UiThread
  public WaitSendOrderFragment_ViewBinding(WaitSendOrderFragment target, View source) {
    this.target = target;

    // Butter Knife throws if no view with this id exists or if the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitSendOrderFragment target = this.target;
    // A second unbind throws, because the first unbind clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
