/*
 * Assigns the top-bar button, the clear-all title and the list to the activity's fields from the
 * given root, and routes clicks on the title to onViewClicked. Only the title gets a listener, so
 * it is the only view kept for unbind to detach.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class ShopCollectActivity_ViewBinding implements Unbinder {
  private ShopCollectActivity target;

  private View viewTopRightTitle;

  @UiThread
  public ShopCollectActivity_ViewBinding(final ShopCollectActivity target, View source) {
    this.target = target;

    View view;
    target.top_bar_right_btn = Utils.findRequiredViewAsType(source, R.id.top_bar_right_btn, "field 'top_bar_right_btn'", LinearLayout.class);
    // The title view is found once, cast for the field and kept in viewTopRightTitle. Its
    // debouncing listener drops a click that comes too soon after the last one.
    view = Utils.findRequiredView(source, R.id.tv_top_right_title, "field 'tv_top_right_title' and method 'onViewClicked'");
    target.tv_top_right_title = Utils.castView(view, R.id.tv_top_right_title, "field 'tv_top_right_title'", TextView.class);
    viewTopRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCollectActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar_right_btn = null;
    target.tv_top_right_title = null;
    target.mRecyclerView = null;

    // Removing the listener stops the view from reaching the activity after unbind.
    viewTopRightTitle.setOnClickListener(null);
    viewTopRightTitle = null;
  }
}
