/*
 * Binds GroupBuyFragment_2's mWebView from the layout in the constructor, throwing if the id is
 * missing or the view is not an ItemWebView, and clears it in unbind.
 */
package com.sytevel.up.ui.module.home.fragment.groupbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.lib_commom.widget.ItemWebView;

public class GroupBuyFragment_2_ViewBinding implements Unbinder {
  private GroupBuyFragment_2 fragment;

  @UiThread
  public GroupBuyFragment_2_ViewBinding(GroupBuyFragment_2 fragment, View source) {
    this.fragment = fragment;

    fragment.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ItemWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyFragment_2 fragment = this.fragment;
    // A second unbind on the same instance finds fragment null and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mWebView = null;
  }
}
