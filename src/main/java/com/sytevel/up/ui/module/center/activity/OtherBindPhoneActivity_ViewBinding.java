/*
 * Wires OtherBindPhoneActivity's annotated fields and clicks to its layout: the constructor looks
 * up each required view by id and casts it, keeping the two clickable views so their listeners can
 * be removed later. Both clickable views route through a debouncing listener into onViewClicked,
 * which tells them apart by id. unbind nulls every field and listener and may run only once; a
 * second call throws IllegalStateException.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.up.weight.LonginInputView;

public class OtherBindPhoneActivity_ViewBinding implements Unbinder {
  private OtherBindPhoneActivity target;

  private View enterSysView;

  private View topBarRightBtnView;

  @UiThread
  public OtherBindPhoneActivity_ViewBinding(final OtherBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.mInputView, "field 'mInputView'", LonginInputView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.box, "field 'mRoot'", LinearLayout.class);
    target.tv_top_right_title = Utils.findRequiredViewAsType(source, R.id.tv_top_right_title, "field 'tv_top_right_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mEnterSys, "field 'mEnterSys' and method 'onViewClicked'");
    target.mEnterSys = Utils.castView(view, R.id.mEnterSys, "field 'mEnterSys'", TextView.class);
    enterSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bar_right_btn, "field 'top_bar_right_btn' and method 'onViewClicked'");
    target.top_bar_right_btn = Utils.castView(view, R.id.top_bar_right_btn, "field 'top_bar_right_btn'", LinearLayout.class);
    topBarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call fails the check above instead of touching released
    // views.
    this.target = null;

    target.mInputView = null;
    target.mRoot = null;
    target.tv_top_right_title = null;
    target.mEnterSys = null;
    target.top_bar_right_btn = null;

    enterSysView.setOnClickListener(null);
    enterSysView = null;
    topBarRightBtnView.setOnClickListener(null);
    topBarRightBtnView = null;
  }
}
