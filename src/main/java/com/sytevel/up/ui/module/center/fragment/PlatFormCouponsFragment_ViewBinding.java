/*
 * Connects PlatFormCouponsFragment's two view fields to views found by id in its layout, and
 * clears them on unbind.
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

public class PlatFormCouponsFragment_ViewBinding implements Unbinder {
  private PlatFormCouponsFragment target;

  @UiThread
  public PlatFormCouponsFragment_ViewBinding(PlatFormCouponsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatFormCouponsFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLl = null;
  }
}
