/*
 * ButterKnife view binding for the feature shop fragment: it finds the RecyclerView by id and
 * assigns it to the fragment's field. unbind nulls that field and releases the target, and it is
 * allowed only once.
 */
package com.sytevel.up.ui.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class FeatureShopFragment_ViewBinding implements Unbinder {
  private FeatureShopFragment target;

  @UiThread
  public FeatureShopFragment_ViewBinding(FeatureShopFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureShopFragment target = this.target;
    // Calling unbind again throws because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
