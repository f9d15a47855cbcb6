/*
 * Connects a UserRegisterActivity to its views. The constructor finds five required views under
 * the given source view, stores them in the activity's fields and sends clicks on two of them to
 * the activity's onViewClicked. unbind undoes all of this and may run only once.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.sytevel.up.weight.LonginInputView;

public class UserRegisterActivity_ViewBinding implements Unbinder {
  private UserRegisterActivity target;

  /**
   * Kept so that unbind can remove the listener set on the protocol button. It is null after
   * unbind.
   */
  private View protocolBtnView;

  private View enterSysView;

  @UiThread
  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.mInputView, "field 'mInputView'", LonginInputView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.box, "field 'mRoot'", LinearLayout.class);
    target.agreeBtn = Utils.findRequiredViewAsType(source, R.id.agreeBtn, "field 'agreeBtn'", CheckBox.class);
    // Found first as a plain View, so the same reference can be cast for the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.protocolBtn, "field 'protocolBtn' and method 'onViewClicked'");
    target.protocolBtn = Utils.castView(view, R.id.protocolBtn, "field 'protocolBtn'", TextView.class);
    protocolBtnView = view;
    // The debouncing listener filters out rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEnterSys, "field 'mEnterSys' and method 'onViewClicked'");
    target.mEnterSys = Utils.castView(view, R.id.mEnterSys, "field 'mEnterSys'", TextView.class);
    enterSysView = view;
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
    UserRegisterActivity target = this.target;
    // A second call throws, because the first call set target to null. The local copy lets the
    // activity's fields be cleared after the field itself is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputView = null;
    target.mRoot = null;
    target.agreeBtn = null;
    target.protocolBtn = null;
    target.mEnterSys = null;

    // Clearing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    protocolBtnView.setOnClickListener(null);
    protocolBtnView = null;
    enterSysView.setOnClickListener(null);
    enterSysView = null;
  }
}
