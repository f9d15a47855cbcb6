/*
 * Connects FoundEvaluationActivity's four bound views to views looked up in source, and unbind
 * undoes this. The constructor fills the list view, refresh layout, root layout and input field,
 * and fails if a required view is missing. It also sends taps on the send button through a
 * debouncing listener to onViewClicked, which posts the comment. unbind nulls every bound field,
 * which is why finishRefresh checks mRefreshView for null. A second unbind throws.
 */
package com.sytevel.up.ui.module.found.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoundEvaluationActivity_ViewBinding implements Unbinder {
  private FoundEvaluationActivity activity;

  /**
   * Kept so that unbind can remove the send button's click listener.
   */
  private View sendEvaluationView;

  @UiThread
  public FoundEvaluationActivity_ViewBinding(final FoundEvaluationActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    activity.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshView'", SmartRefreshLayout.class);
    activity.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    activity.mEditv = Utils.findRequiredViewAsType(source, R.id.mEditv, "field 'mEditv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSendEvaluation, "method 'onViewClicked'");
    sendEvaluationView = view;
    // The debouncing listener drops rapid repeat taps, which limits duplicate sends of the same
    // comment.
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
    FoundEvaluationActivity target = activity;
    // Stops a second clear; activity is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mRecycleView = null;
    target.mRefreshView = null;
    target.mRootView = null;
    target.mEditv = null;

    sendEvaluationView.setOnClickListener(null);
    sendEvaluationView = null;
  }
}
