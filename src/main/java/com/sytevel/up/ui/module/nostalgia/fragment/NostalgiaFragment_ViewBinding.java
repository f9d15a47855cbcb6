/*
 * Fills the three view fields of NostalgiaFragment by looking up their ids in the given root view,
 * and sets them back to null on unbind. unbind works only once: it drops its target, and a second
 * call throws.
 */
package com.sytevel.up.ui.module.nostalgia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class NostalgiaFragment_ViewBinding implements Unbinder {
  private NostalgiaFragment target;

  @UiThread
  public NostalgiaFragment_ViewBinding(NostalgiaFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type. The quoted field name is used in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.mRightIv, "field 'mRightIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NostalgiaFragment target = this.target;
    // This guard is what makes a second unbind fail instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so the binding no longer refers to the
    // fragment.
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleTv = null;
    target.mRightIv = null;
  }
}
