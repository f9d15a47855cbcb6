/*
 * Sets the fragment's web view field from the inflated layout, throwing if the view is missing or
 * of another type, and nulls it on unbind. Calling unbind a second time throws.
 */
package com.sytevel.up.ui.module.home.fragment.countrymeans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.lib_commom.widget.ItemWebView;

public class CountryMeansFragment_2_ViewBinding implements Unbinder {
  private CountryMeansFragment_2 target;

  @UiThread
  public CountryMeansFragment_2_ViewBinding(CountryMeansFragment_2 target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWeb, "field 'mWebView'", ItemWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryMeansFragment_2 target = this.target;
    // Target is cleared before the field so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
