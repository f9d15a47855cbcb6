/*
 * Butter Knife binding that finds the required R.id.mSearchView in the source view and assigns it
 * to the activity's mSearchView, then nulls it on unbind. unbind works only once: a second call
 * throws IllegalStateException because target is already null.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.up.weight.search.SearchView;

public class SearchShopGoodsActivity_ViewBinding implements Unbinder {
    private SearchShopGoodsActivity target;

    @UiThread
    public SearchShopGoodsActivity_ViewBinding(SearchShopGoodsActivity target, View source) {
        this.target = target;

        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.mSearchView, "field 'mSearchView'", SearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchShopGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;
    }
}
