/*
 * Connects QrqWbActivity's web view and container fields to views in a layout, and clears them
 * again on unbind. The constructor looks both views up by id. unbind may be called only once per
 * binding.
 */
package com.sytevel.up.ui.module.nostalgia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.lib_base.views.x5webview.view.X5WebView;
import com.sytevel.up.R;

public class QrqWbActivity_ViewBinding implements Unbinder {
  private QrqWbActivity target;

  @UiThread
  public QrqWbActivity_ViewBinding(QrqWbActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the source or the view has a different type; the quoted
    // field name appears in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.forum_context, "field 'mWebView'", X5WebView.class);
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrqWbActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.web_layout = null;
  }
}
