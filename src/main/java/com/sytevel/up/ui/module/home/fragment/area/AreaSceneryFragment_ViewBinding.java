/*
 * Looks up AreaSceneryFragment's RecyclerView and no-data view by id in the inflated layout and
 * assigns them to its fields. unbind clears both fields and throws if it is called again on the
 * same binding.
 */
package com.sytevel.up.ui.module.home.fragment.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class AreaSceneryFragment_ViewBinding implements Unbinder {
  private AreaSceneryFragment target;

  @UiThread
  public AreaSceneryFragment_ViewBinding(AreaSceneryFragment target, View source) {
    this.target = target;

    target.mGoodsRecy = Utils.findRequiredViewAsType(source, R.id.mGoodsRecy, "field 'mGoodsRecy'", RecyclerView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSceneryFragment target = this.target;
    // The target is nulled before the fields, so a repeated unbind hits the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsRecy = null;
    target.mNodata = null;
  }
}
