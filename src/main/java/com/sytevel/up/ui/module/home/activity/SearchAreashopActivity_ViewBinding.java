/*
 * A ButterKnife binder that looks up the required SearchView by id and assigns it into
 * SearchAreashopActivity's field. unbind clears that field again. The activity's initView depends
 * on this lookup having run first.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.up.weight.search.SearchView;

public class SearchAreashopActivity_ViewBinding implements Unbinder {
  private SearchAreashopActivity target;

  @UiThread
  public SearchAreashopActivity_ViewBinding(SearchAreashopActivity target, View source) {
    this.target = target;

    // Fails immediately if R.id.mSearchView is missing from the layout or is not a SearchView.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.mSearchView, "field 'mSearchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAreashopActivity target = this.target;
    // The target is nulled after the check, so a repeated unbind throws rather than silently
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
  }
}
