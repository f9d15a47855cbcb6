/*
 * Connects a GroupBuyActivity's view fields and click handling to the views of an inflated layout,
 * and undoes that in unbind. The constructor looks up each required view by id in source and casts
 * it to the field's type. For six of those views it attaches a debouncing click listener that
 * forwards to the activity's single onViewClicked method. Those six views are also kept in this
 * object's own fields so unbind can detach their listeners later. unbind can succeed only once,
 * because it clears target and a second call throws.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;
import com.sytevel.up.weight.NoScrollViewPager;

public class GroupBuyActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound fields; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private GroupBuyActivity target;

  private View viewCollect;

  private View viewOneBuy;

  private View viewGroupBuy;

  /**
   * The activity has no fields for the customer, top-bar-right and right-icon views, so these
   * three references are the only way unbind can reach their listeners.
   */
  private View viewCustomer;

  private View viewTopBarRight;

  private View viewRightIv;

  @UiThread
  public GroupBuyActivity_ViewBinding(final GroupBuyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped first, so the same reference can be
    // cast into the activity field and also kept here for listener removal.
    View view;
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
    target.mSecondTitle = Utils.findRequiredViewAsType(source, R.id.mTitles, "field 'mSecondTitle'", TextView.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    // The description string names both the field and the method so a missing id produces an
    // IllegalStateException that says which binding failed.
    view = Utils.findRequiredView(source, R.id.mCollectView, "field 'mCollectView' and method 'onViewClicked'");
    target.mCollectView = Utils.castView(view, R.id.mCollectView, "field 'mCollectView'", TextView.class);
    viewCollect = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted re-enable runs,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same handler; the activity tells the clicks apart by the id
        // of v.
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tuxedo_immediately_Btn, "field 'oneBuy' and method 'onViewClicked'");
    target.oneBuy = Utils.castView(view, R.id.tuxedo_immediately_Btn, "field 'oneBuy'", TextView.class);
    viewOneBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_creat_group_Btn, "field 'groupBuy' and method 'onViewClicked'");
    target.groupBuy = Utils.castView(view, R.id.self_creat_group_Btn, "field 'groupBuy'", TextView.class);
    viewGroupBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is bound here; no activity field is assigned for this view.
    view = Utils.findRequiredView(source, R.id.mCustomer, "method 'onViewClicked'");
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bar_right_btn, "method 'onViewClicked'");
    viewTopBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRightIv, "method 'onViewClicked'");
    viewRightIv = view;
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
    GroupBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a second call fails at the guard above instead
    // of touching already-nulled fields.
    this.target = null;

    // Nulling the activity's fields drops its view references; the activity must not use these
    // fields after unbind.
    target.mTabStrip = null;
    target.pager = null;
    target.mSecondTitle = null;
    target.rlGroup = null;
    target.mCollectView = null;
    target.mRecyclerView = null;
    target.llBottom = null;
    target.oneBuy = null;
    target.groupBuy = null;

    // Removing each listener stops the view from keeping the anonymous listener, which captures
    // the activity, alive.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewOneBuy.setOnClickListener(null);
    viewOneBuy = null;
    viewGroupBuy.setOnClickListener(null);
    viewGroupBuy = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewTopBarRight.setOnClickListener(null);
    viewTopBarRight = null;
    viewRightIv.setOnClickListener(null);
    viewRightIv = null;
  }
}
