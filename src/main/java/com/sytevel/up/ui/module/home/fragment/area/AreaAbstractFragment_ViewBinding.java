/*
 * Looks up AreaAbstractFragment's WebView and no-data views by id in the inflated layout and
 * assigns them to its fields. unbind clears both fields and throws if it is called a second time
 * on the same binding.
 */
package com.sytevel.up.ui.module.home.fragment.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class AreaAbstractFragment_ViewBinding implements Unbinder {
  private AreaAbstractFragment target;

  @UiThread
  public AreaAbstractFragment_ViewBinding(AreaAbstractFragment target, View source) {
    this.target = target;

    // Lookup fails, naming the field in the error, if the id is missing or the view is not a
    // NestedScrollWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.content_WebView, "field 'mWebView'", NestedScrollWebView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaAbstractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mNodata = null;
  }
}
