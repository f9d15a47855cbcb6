/*
 * Binds MyIntegraActivity's views from its inflated layout. It finds the how-to text view, the tab
 * strip and the view pager by id, stores them in the activity's fields, and routes clicks on the
 * text view to onViewClicked. The constructor needs the layout already set, and unbind undoes all
 * of it exactly once.
 */
package com.sytevel.up.ui.module.integralmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;

public class MyIntegraActivity_ViewBinding implements Unbinder {
  private MyIntegraActivity target;

  private View viewHowTv;

  @UiThread
  public MyIntegraActivity_ViewBinding(final MyIntegraActivity target, View source) {
    this.target = target;

    View view;
    // Throws if source has no mHowTv view; the description string names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.mHowTv, "field 'mHowTv' and method 'onViewClicked'");
    target.mHowTv = Utils.castView(view, R.id.mHowTv, "field 'mHowTv'", TextView.class);
    viewHowTv = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both views must exist with these exact types, or binding throws.
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegraActivity target = this.target;
    // A second unbind throws here; target is nulled before the fields are cleared so that this
    // check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHowTv = null;
    target.mTabStrip = null;
    target.mViewPager = null;

    // Detaching the listener stops later clicks from reaching the released activity.
    viewHowTv.setOnClickListener(null);
    viewHowTv = null;
  }
}
