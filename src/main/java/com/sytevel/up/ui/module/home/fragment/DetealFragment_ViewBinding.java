/*
 * ButterKnife view binding for the detail fragment: it looks up the web view by id in the root
 * view and stores it in the fragment's field. unbind clears that field and can run only once.
 */
package com.sytevel.up.ui.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.lib_commom.widget.ItemWebView;

public class DetealFragment_ViewBinding implements Unbinder {
  private DetealFragment target;

  @UiThread
  public DetealFragment_ViewBinding(DetealFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // ItemWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ItemWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetealFragment target = this.target;
    // A second unbind call fails here because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
