/*
 * Finds the fragment's required web view by id on bind and clears the field on unbind; calling
 * unbind twice throws IllegalStateException.
 */
package com.sytevel.up.ui.module.home.fragment.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.lib_commom.widget.ItemWebView;

public class CommonGoodsFragment_2_ViewBinding implements Unbinder {
  private CommonGoodsFragment_2 target;

  @UiThread
  public CommonGoodsFragment_2_ViewBinding(CommonGoodsFragment_2 target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not an ItemWebView, naming the field in the
    // message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ItemWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonGoodsFragment_2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
