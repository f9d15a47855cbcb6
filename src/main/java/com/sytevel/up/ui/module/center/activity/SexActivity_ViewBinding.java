/*
 * Finds the two check boxes and the confirm view in the given root, assigns the boxes to the
 * activity's fields, and routes clicks on all three views to onViewClicked. Each view is also kept
 * in a field of its own so that unbind can remove its listener. Only the boxes are written back to
 * the activity.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  private View viewCheckBox1;

  private View viewCheckBox2;

  private View viewEnterSys;

  @UiThread
  public SexActivity_ViewBinding(final SexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mCheckBox1, "field 'mCheckBox1' and method 'onViewClicked'");
    target.mCheckBox1 = Utils.castView(view, R.id.mCheckBox1, "field 'mCheckBox1'", CheckBox.class);
    viewCheckBox1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckBox2, "field 'mCheckBox2' and method 'onViewClicked'");
    target.mCheckBox2 = Utils.castView(view, R.id.mCheckBox2, "field 'mCheckBox2'", CheckBox.class);
    viewCheckBox2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm view has no field in the activity, so it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.mEnterSys, "method 'onViewClicked'");
    viewEnterSys = view;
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
    SexActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox1 = null;
    target.mCheckBox2 = null;

    // All three listeners are cleared so the views drop their reference to the activity.
    viewCheckBox1.setOnClickListener(null);
    viewCheckBox1 = null;
    viewCheckBox2.setOnClickListener(null);
    viewCheckBox2 = null;
    viewEnterSys.setOnClickListener(null);
    viewEnterSys = null;
  }
}
