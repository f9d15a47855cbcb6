/*
 * Connects ShopCouponsFragment's RecyclerView and empty-state layout to views in the inflated
 * layout and later releases them. The constructor looks up each required view by id and assigns it
 * to the fragment's field. unbind clears those fields and the target.
 */
package com.sytevel.up.ui.module.center.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class ShopCouponsFragment_ViewBinding implements Unbinder {
  private ShopCouponsFragment target;

  @UiThread
  public ShopCouponsFragment_ViewBinding(ShopCouponsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCouponsFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLl = null;
  }
}
