/*
 * Connects LogisticsActivity's carrier label and tracking-number field, and forwards clicks on
 * ll_refundment and ll_ad; unbind, allowed once, nulls the fields and removes both listeners.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  /**
   * Kept only so unbind can remove the listeners; neither view has a field on the activity.
   */
  private View refundmentView;
  private View adView;

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.editLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.edit_logistics_number, "field 'editLogisticsNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_refundment, "method 'onViewClicked' and method 'onViewClicked'");
    refundmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity declares two handlers for ll_refundment, so both run on each tap: the empty
        // no-argument one first, then the View one that requests the carrier list.
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ad, "method 'onViewClicked'");
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // Throws on a second call; the nulled target is the marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogisticsName = null;
    target.editLogisticsNumber = null;

    // The anonymous listeners hold the activity, so they are removed along with the handles.
    refundmentView.setOnClickListener(null);
    refundmentView = null;
    adView.setOnClickListener(null);
    adView = null;
  }
}
