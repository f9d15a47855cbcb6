/*
 * Finds H5ShowActivity's web view and no-data layout by id in the inflated layout and assigns them
 * to its fields. unbind nulls both fields.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.lib_commom.widget.ItemWebView;

public class H5ShowActivity_ViewBinding implements Unbinder {
  private H5ShowActivity target;

  @UiThread
  public H5ShowActivity_ViewBinding(H5ShowActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ItemWebView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5ShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the guard above.
    this.target = null;

    target.mWebView = null;
    target.mNodata = null;
  }
}
