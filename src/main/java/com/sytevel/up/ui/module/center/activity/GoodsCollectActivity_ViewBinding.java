/*
 * Fills GoodsCollectActivity's top-bar button, title and list fields from the layout and sends
 * clicks on the title to onViewClicked through a debouncing listener. unbind nulls all three
 * fields and detaches the listener, and it may run only once.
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

public class GoodsCollectActivity_ViewBinding implements Unbinder {
  private GoodsCollectActivity target;

  private View viewTopRightTitle;

  @UiThread
  public GoodsCollectActivity_ViewBinding(final GoodsCollectActivity target, View source) {
    this.target = target;

    View view;
    target.top_bar_right_btn = Utils.findRequiredViewAsType(source, R.id.top_bar_right_btn, "field 'top_bar_right_btn'", LinearLayout.class);
    // The title view is looked up as a plain View first, so it can serve both as the click source
    // and as the cast field.
    view = Utils.findRequiredView(source, R.id.tv_top_right_title, "field 'tv_top_right_title' and method 'onViewClicked'");
    target.tv_top_right_title = Utils.castView(view, R.id.tv_top_right_title, "field 'tv_top_right_title'", TextView.class);
    viewTopRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded because onViewClicked switches on its id.
        target.onViewClicked(v);
      }
    });
    // The list is bound after the click wiring, but lookup order has no effect, since each view is
    // found by its own id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCollectActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar_right_btn = null;
    target.tv_top_right_title = null;
    target.mRecyclerView = null;

    viewTopRightTitle.setOnClickListener(null);
    viewTopRightTitle = null;
  }
}
