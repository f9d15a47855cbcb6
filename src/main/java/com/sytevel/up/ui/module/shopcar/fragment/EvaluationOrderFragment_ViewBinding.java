/*
 * Links EvaluationOrderFragment's mRecyclerView field to the layout's recyclerView view on
 * construction and clears it in unbind.
 */
package com.sytevel.up.ui.module.shopcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class EvaluationOrderFragment_ViewBinding implements Unbinder {
  private EvaluationOrderFragment target;

  @UiThread
  public EvaluationOrderFragment_ViewBinding(EvaluationOrderFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView, so a missing view
    // fails at binding time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationOrderFragment target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
