/*
 * Connects RelieveBindPhoneActivity to its layout: the three fields are looked up by id and type,
 * and the confirm and code buttons each get a debouncing listener that calls onViewClicked. The
 * code button is kept only to hold its listener, since no field stores it. unbind clears the
 * fields and both listeners and throws IllegalStateException if called again.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class RelieveBindPhoneActivity_ViewBinding implements Unbinder {
  private RelieveBindPhoneActivity target;

  private View enterSysView;

  private View stateTvView;

  @UiThread
  public RelieveBindPhoneActivity_ViewBinding(final RelieveBindPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.mInputPhoneEt = Utils.findRequiredViewAsType(source, R.id.mInputPhoneEt, "field 'mInputPhoneEt'", TextView.class);
    target.mInputPasswordEt = Utils.findRequiredViewAsType(source, R.id.mInputPasswordEt, "field 'mInputPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mEnterSys, "field 'mEnterSys' and method 'onViewClicked'");
    target.mEnterSys = Utils.castView(view, R.id.mEnterSys, "field 'mEnterSys'", TextView.class);
    enterSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only for its click; the message names just the method because no field binds this
    // id.
    view = Utils.findRequiredView(source, R.id.mStateTv, "method 'onViewClicked'");
    stateTvView = view;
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
    RelieveBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPhoneEt = null;
    target.mInputPasswordEt = null;
    target.mEnterSys = null;

    enterSysView.setOnClickListener(null);
    enterSysView = null;
    stateTvView.setOnClickListener(null);
    stateTvView = null;
  }
}
