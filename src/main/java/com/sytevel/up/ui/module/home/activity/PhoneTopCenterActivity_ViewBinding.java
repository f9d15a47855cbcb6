/*
 * Binds PhoneTopCenterActivity's six views from the inflated layout. Clicks on the delete icon,
 * contact-book icon and pay button go to onViewClicked through debouncing listeners. unbind
 * releases the views and listeners, and a second call throws.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class PhoneTopCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also marks whether the bindings are still live.
   */
  private PhoneTopCenterActivity target;

  /**
   * Kept only so unbind can detach the click listener; the next two fields serve the same purpose.
   */
  private View inputDeleteView;

  private View phoneBookView;

  private View phoneImmediatelyView;

  @UiThread
  public PhoneTopCenterActivity_ViewBinding(final PhoneTopCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or of another type, naming the field in
    // the message.
    target.mInputPhoneEt = Utils.findRequiredViewAsType(source, R.id.mInputPhoneEt, "field 'mInputPhoneEt'", EditText.class);
    target.mBelonging = Utils.findRequiredViewAsType(source, R.id.mBelonging, "field 'mBelonging'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mInputDeleteIv, "field 'mInputDeleteIv' and method 'onViewClicked'");
    target.mInputDeleteIv = Utils.castView(view, R.id.mInputDeleteIv, "field 'mInputDeleteIv'", ImageView.class);
    inputDeleteView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPhoneBook, "field 'mPhoneBook' and method 'onViewClicked'");
    target.mPhoneBook = Utils.castView(view, R.id.mPhoneBook, "field 'mPhoneBook'", ImageView.class);
    phoneBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mPhoneImmediately, "field 'mPhoneImmediately' and method 'onViewClicked'");
    target.mPhoneImmediately = Utils.castView(view, R.id.mPhoneImmediately, "field 'mPhoneImmediately'", TextView.class);
    phoneImmediatelyView = view;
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
    PhoneTopCenterActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPhoneEt = null;
    target.mBelonging = null;
    target.mInputDeleteIv = null;
    target.mPhoneBook = null;
    target.mRecycleView = null;
    target.mPhoneImmediately = null;

    // Detaching the listeners removes the views' references to the activity.
    inputDeleteView.setOnClickListener(null);
    inputDeleteView = null;
    phoneBookView.setOnClickListener(null);
    phoneBookView = null;
    phoneImmediatelyView.setOnClickListener(null);
    phoneImmediatelyView = null;
  }
}
