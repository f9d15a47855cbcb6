/*
 * Connects AddPostContentActivity's bound fields and its click handler to views looked up in
 * source, and unbind undoes this. The constructor fills the three view fields and fails if a
 * required view is missing. It also sends mBtn1 clicks through a debouncing listener to
 * onViewClicked. unbind nulls the activity reference first, so a second call throws.
 */
package com.sytevel.up.ui.module.found.activity;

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

public class AddPostContentActivity_ViewBinding implements Unbinder {
  private AddPostContentActivity activity;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View btn1View;

  @UiThread
  public AddPostContentActivity_ViewBinding(final AddPostContentActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.top_bar_right_btn = Utils.findRequiredViewAsType(source, R.id.top_bar_right_btn, "field 'top_bar_right_btn'", LinearLayout.class);
    activity.tv_top_right_title = Utils.findRequiredViewAsType(source, R.id.tv_top_right_title, "field 'tv_top_right_title'", TextView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBtn1, "method 'onViewClicked'");
    btn1View = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPostContentActivity target = activity;
    // Guards against clearing twice; activity is set to null on the very next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.top_bar_right_btn = null;
    target.tv_top_right_title = null;
    target.mRecyclerView = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
  }
}
