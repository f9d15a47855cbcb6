/*
 * Connects a LoginActivity to its inflated layout through ButterKnife's Unbinder contract. The
 * constructor looks up eight views by resource id and stores them in the activity's fields. For
 * five of them it also installs click listeners that all forward to the activity's single
 * onViewClicked(View) handler. unbind reverses this: it clears the activity fields and detaches
 * every listener it attached. The constructor runs on the UI thread against a layout that already
 * exists, and a second unbind call on the same instance throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these five fields keeps its own reference to a clickable view, so unbind can still
   * detach the listener after the activity's matching field has been set to null.
   */
  private View enterSysView;

  private View qqLoginView;

  private View wxLoginView;

  private View sinaLoginView;

  private View registerView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class; the quoted text names the field in that error message.
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.mInputView, "field 'mInputView'", LonginInputView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.box, "field 'mRoot'", LinearLayout.class);
    // The listener goes on the found view, and onViewClicked receives the clicked view, so the
    // activity tells the five buttons apart by their ids. DebouncingOnClickListener drops a rapid
    // second click that arrives in the same burst as the first.
    view = Utils.findRequiredView(source, R.id.mEnterSys, "field 'mEnterSys' and method 'onViewClicked'");
    target.mEnterSys = Utils.castView(view, R.id.mEnterSys, "field 'mEnterSys'", TextView.class);
    enterSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLoginType is read from R.id.mLogin_password and, unlike the buttons, gets no click
    // listener.
    target.mLoginType = Utils.findRequiredViewAsType(source, R.id.mLogin_password, "field 'mLoginType'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mRegister, "field 'mRegister' and method 'onViewClicked'");
    target.mRegister = Utils.castView(view, R.id.mRegister, "field 'mRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWxLogin_Btn, "field 'mWxLogin_Btn' and method 'onViewClicked'");
    target.mWxLogin_Btn = Utils.castView(view, R.id.mWxLogin_Btn, "field 'mWxLogin_Btn'", TextView.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mQQLogin_Btn, "field 'mQQLogin_Btn' and method 'onViewClicked'");
    target.mQQLogin_Btn = Utils.castView(view, R.id.mQQLogin_Btn, "field 'mQQLogin_Btn'", TextView.class);
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSinaLogin_Btn, "field 'mSinaLogin_Btn' and method 'onViewClicked'");
    target.mSinaLogin_Btn = Utils.castView(view, R.id.mSinaLogin_Btn, "field 'mSinaLogin_Btn'", TextView.class);
    sinaLoginView = view;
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
    LoginActivity target = this.target;
    // The field is copied to a local and then nulled, so a second call fails here with this
    // exception instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputView = null;
    target.mRoot = null;
    target.mEnterSys = null;
    target.mLoginType = null;
    target.mRegister = null;
    target.mWxLogin_Btn = null;
    target.mQQLogin_Btn = null;
    target.mSinaLogin_Btn = null;

    enterSysView.setOnClickListener(null);
    enterSysView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    sinaLoginView.setOnClickListener(null);
    sinaLoginView = null;
  }
}
