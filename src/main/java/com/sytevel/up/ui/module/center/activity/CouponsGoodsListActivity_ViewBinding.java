/*
 * Binds the activity's recyclerView field to the view with id recyclerView inside the given source
 * view, and clears it again on unbind. findRequiredViewAsType throws if that view is missing or is
 * not a RecyclerView. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class CouponsGoodsListActivity_ViewBinding implements Unbinder {
  private CouponsGoodsListActivity target;

  @UiThread
  public CouponsGoodsListActivity_ViewBinding(CouponsGoodsListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
