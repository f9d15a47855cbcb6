/*
 * Generic presenter base that holds a public view, model, context and tag. The constructor stores
 * context and tag and then passes view and model through attachView, so an override of attachView
 * also runs during construction.
 */
package com.sytevel.lib_base.base;

import android.content.Context;

public abstract class BasePresenter<V, M> {
    public V view;
    public M model;
    public Context context;
    public String tag;

    public BasePresenter(String tag, Context context, M model, V view) {
        this.context = context;
        this.tag = tag;
        this.attachView(view, model);
    }

    public void attachView(V view, M model) {
        this.view = view;
        this.model = model;
    }

    /**
     * Empty here; ViewPagerBaseFragment calls it from onDestroyView.
     */
    public void detachView() {

    }
}
