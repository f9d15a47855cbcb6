/*
 * Looks up the RecyclerView with id mRecycleView in the fragment's view and stores it in the
 * fragment's field. unbind clears that field once, and a second call throws IllegalStateException.
 */
package com.sytevel.up.ui.module.integralmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class IntegraMallGoodsFragment_ViewBinding implements Unbinder {
  private IntegraMallGoodsFragment target;

  @UiThread
  public IntegraMallGoodsFragment_ViewBinding(IntegraMallGoodsFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegraMallGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
