/*
 * Binds the detail fragment's RecyclerView (id mRecycle) and SlideDetailsLayout by id into its
 * fields, and throws if either is missing or of another type. unbind clears both fields and may
 * run only once; after it, the fragment's getters return null.
 */
package com.sytevel.up.ui.module.integralmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.up.weight.SlideDetailsLayout;

public class IntegralMallGoodsDetealFragment_1_ViewBinding implements Unbinder {
  private IntegralMallGoodsDetealFragment_1 target;

  @UiThread
  public IntegralMallGoodsDetealFragment_1_ViewBinding(IntegralMallGoodsDetealFragment_1 target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mSlideDetailsLayout = Utils.findRequiredViewAsType(source, R.id.mSlideDetailsLayout, "field 'mSlideDetailsLayout'", SlideDetailsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallGoodsDetealFragment_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSlideDetailsLayout = null;
  }
}
