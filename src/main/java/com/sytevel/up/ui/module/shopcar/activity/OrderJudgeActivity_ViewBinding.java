/*
 * Binds the order-rating screen's views. The constructor looks up the RecyclerView and the right
 * title TextView in the source view and assigns them to the activity's fields, failing if either
 * is missing or has the wrong type. unbind clears both fields and throws if it is called a second
 * time.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class OrderJudgeActivity_ViewBinding implements Unbinder {
  private OrderJudgeActivity target;

  @UiThread
  public OrderJudgeActivity_ViewBinding(OrderJudgeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_right_title, "field 'rightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderJudgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rightTitle = null;
  }
}
