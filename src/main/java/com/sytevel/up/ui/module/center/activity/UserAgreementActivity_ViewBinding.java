/*
 * Looks up the web view and its container in the given root and assigns them to the activity's
 * fields. No listeners are attached, so unbind only clears the two fields after checking that it
 * has not already run.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.lib_base.views.x5webview.view.X5WebView;
import com.sytevel.up.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", X5WebView.class);
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.box, "field 'mWebViewContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mWebViewContainer = null;
  }
}
