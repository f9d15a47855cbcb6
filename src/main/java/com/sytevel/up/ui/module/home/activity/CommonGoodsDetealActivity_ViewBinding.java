/*
 * Links the detail screen's layout views to the activity's fields, in the form the ButterKnife
 * annotations call for. The constructor looks up each required view and stores the tab strip,
 * pager, title, favourite view and cart view in the target. It attaches debouncing click listeners
 * to six views, and every one of them forwards to onViewClicked, which switches on the view id. It
 * keeps each clicked view so that unbind can remove its listener. unbind then clears the target's
 * fields and drops all references.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.lib_commom.widget.page.PagerSlidingTabStrip;
import com.sytevel.up.R;
import com.sytevel.up.weight.MessageNumView;
import com.sytevel.up.weight.NoScrollViewPager;

public class CommonGoodsDetealActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CommonGoodsDetealActivity target;

  private View viewCollect;

  private View viewGoodsCar;

  private View viewCustomer;

  private View viewSelfCreatGroup;

  private View viewTuxedoImmediately;

  private View viewTopBarRight;

  @UiThread
  public CommonGoodsDetealActivity_ViewBinding(final CommonGoodsDetealActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
    target.mSecondTitle = Utils.findRequiredViewAsType(source, R.id.mTitles, "field 'mSecondTitle'", TextView.class);
    // The favourite and cart views are both stored in fields and given click handlers, so they are
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.mCollectView, "field 'mCollectView' and method 'onViewClicked'");
    target.mCollectView = Utils.castView(view, R.id.mCollectView, "field 'mCollectView'", TextView.class);
    viewCollect = view;
    // The debouncing listener ignores rapid repeat clicks before passing a tap to the single
    // shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mGoodsCar, "field 'mMessageNumView' and method 'onViewClicked'");
    target.mMessageNumView = Utils.castView(view, R.id.mGoodsCar, "field 'mMessageNumView'", MessageNumView.class);
    viewGoodsCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The chat, buy and share buttons have only click handlers, so no field of the activity holds
    // them.
    view = Utils.findRequiredView(source, R.id.mCustomer, "method 'onViewClicked'");
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_creat_group_Btn, "method 'onViewClicked'");
    viewSelfCreatGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuxedo_immediately_Btn, "method 'onViewClicked'");
    viewTuxedoImmediately = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonGoodsDetealActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabStrip = null;
    target.pager = null;
    target.mSecondTitle = null;
    target.mCollectView = null;
    target.mMessageNumView = null;

    // Removing the listeners stops taps from reaching an activity whose view fields are now null.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewGoodsCar.setOnClickListener(null);
    viewGoodsCar = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewSelfCreatGroup.setOnClickListener(null);
    viewSelfCreatGroup = null;
    viewTuxedoImmediately.setOnClickListener(null);
    viewTuxedoImmediately = null;
    viewTopBarRight.setOnClickListener(null);
    viewTopBarRight = null;
  }
}
