/*
 * Connects FoundFragment's title image, right-hand text, tab strip and ViewPager to views in the
 * inflated layout, and later releases them. The constructor looks up each view by id, checks its
 * type and assigns it to the fragment. unbind clears the four fields and the target.
 */
package com.sytevel.up.ui.module.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  @UiThread
  public FoundFragment_ViewBinding(FoundFragment target, View source) {
    this.target = target;

    // A required lookup fails if the id is absent or the view has a different type; the quoted
    // field name is used in that error.
    target.mTitleImage = Utils.findRequiredViewAsType(source, R.id.mTitleImage, "field 'mTitleImage'", ImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.mRightTv, "field 'mRightTv'", TextView.class);
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleImage = null;
    target.mRightTv = null;
    target.mTabStrip = null;
    target.mViewPager = null;
  }
}
