/*
 * Fills FootActivity's recyclerView and title-button fields from the layout and sends clicks on
 * the button to onViewClicked through a debouncing listener. unbind nulls both fields and detaches
 * the listener, and it may run only once.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class FootActivity_ViewBinding implements Unbinder {
  private FootActivity target;

  private View viewTopRightTitle;

  @UiThread
  public FootActivity_ViewBinding(final FootActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A missing id makes this lookup fail with a message naming the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_top_right_title, "field 'tv_top_right_title' and method 'onViewClicked'");
    target.tv_top_right_title = Utils.castView(view, R.id.tv_top_right_title, "field 'tv_top_right_title'", TextView.class);
    viewTopRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FootActivity target = this.target;
    // this.target is nulled first, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_top_right_title = null;

    viewTopRightTitle.setOnClickListener(null);
    viewTopRightTitle = null;
  }
}
