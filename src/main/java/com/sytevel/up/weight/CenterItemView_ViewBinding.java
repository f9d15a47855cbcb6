/*
 * Fills CenterItemView's three view fields by looking up their ids in the source view, and unbind
 * sets them back to null.
 */
package com.sytevel.up.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CenterItemView_ViewBinding implements Unbinder {
  private CenterItemView target;

  @UiThread
  public CenterItemView_ViewBinding(CenterItemView target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type; the quoted field name
    // goes into the error message when it does not.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterItemView target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_content = null;
    target.mRootView = null;
  }
}
