/*
 * Connects the views of an already inflated detail layout to fields of FreeBuyDetailActivity and
 * sends clicks on three text views to its onViewClicked method. The constructor needs the activity
 * and a root view that contains every listed id. unbind then clears each field and listener, and
 * may be called only once per binding. The three View fields exist only so unbind can reach those
 * clickable views again after the activity's own references have been nulled.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.lib_base.weight.scrollview.MyScrollView;
import com.sytevel.up.R;
import com.sytevel.up.weight.MyText;

import de.hdodenhof.circleimageview.CircleImageView;

public class FreeBuyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value is how a second unbind call is
   * detected.
   */
  private FreeBuyDetailActivity target;

  /**
   * Holds the same view as target.tv_all_freebuy, so its listener can still be removed in unbind
   * after the activity field has been cleared.
   */
  private View tvAllFreebuyView;

  private View tvBargainView;

  private View helpforFrendsView;

  @UiThread
  public FreeBuyDetailActivity_ViewBinding(final FreeBuyDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field when the id is missing from
    // source or the view is not the requested type, so a layout mismatch shows up at bind time
    // rather than as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_banner, "field 'recyclerView'", RecyclerView.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.vs, "field 'mMyScrollView'", MyScrollView.class);
    target.mTabViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabView, "field 'mTabViewLayout'", LinearLayout.class);
    target.mTopTabViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabTopView, "field 'mTopTabViewLayout'", LinearLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.tv_topView, "field 'mTopView'", LinearLayout.class);
    target.mJudgeRecy = Utils.findRequiredViewAsType(source, R.id.judge_recyclerview, "field 'mJudgeRecy'", RecyclerView.class);
    View view;
    // For clickable views the lookup and the cast are split, so the same View can be stored in the
    // activity field and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_all_freebuy, "field 'tv_all_freebuy' and method 'onViewClicked'");
    target.tv_all_freebuy = Utils.castView(view, R.id.tv_all_freebuy, "field 'tv_all_freebuy'", TextView.class);
    tvAllFreebuyView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap calls onViewClicked once. All three clickable views share
    // that one handler, which tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bargain, "field 'tv_bargain' and method 'onViewClicked'");
    target.tv_bargain = Utils.castView(view, R.id.tv_bargain, "field 'tv_bargain'", TextView.class);
    tvBargainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpforFrends, "field 'helpforFrends' and method 'onViewClicked'");
    target.helpforFrends = Utils.castView(view, R.id.helpforFrends, "field 'helpforFrends'", TextView.class);
    helpforFrendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.mGoodsName, "field 'mGoodsName'", TextView.class);
    target.mGoodsSubject = Utils.findRequiredViewAsType(source, R.id.mGoodsSubject, "field 'mGoodsSubject'", TextView.class);
    target.mt_costprice = Utils.findRequiredViewAsType(source, R.id.mt_costprice, "field 'mt_costprice'", MyText.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.minutes = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'minutes'", TextView.class);
    target.seconds = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'seconds'", TextView.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.mTimeLayout, "field 'mTimeLayout'", LinearLayout.class);
    target.mSuccessTv = Utils.findRequiredViewAsType(source, R.id.mSuccessTv, "field 'mSuccessTv'", TextView.class);
    target.mMeHaveMoney = Utils.findRequiredViewAsType(source, R.id.mMeHaveMoney, "field 'mMeHaveMoney'", LinearLayout.class);
    target.mActivityName = Utils.findRequiredViewAsType(source, R.id.mActivityName, "field 'mActivityName'", TextView.class);
    target.mRounImage2 = Utils.findRequiredViewAsType(source, R.id.mRounImage2, "field 'mRounImage2'", CircleImageView.class);
    target.mEmptyData = Utils.findRequiredViewAsType(source, R.id.mEmptyData, "field 'mEmptyData'", LinearLayout.class);
    target.mPriceTv_1 = Utils.findRequiredViewAsType(source, R.id.mPriceTv_1, "field 'mPriceTv_1'", MyText.class);
    target.mPriceTv_2 = Utils.findRequiredViewAsType(source, R.id.mPriceTv_2, "field 'mPriceTv_2'", MyText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeBuyDetailActivity target = this.target;
    // Because target is cleared before anything else, a repeated unbind fails at this check
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mMyScrollView = null;
    target.mTabViewLayout = null;
    target.mTopTabViewLayout = null;
    target.mTopView = null;
    target.mJudgeRecy = null;
    target.tv_all_freebuy = null;
    target.tv_bargain = null;
    target.helpforFrends = null;
    target.mGoodsName = null;
    target.mGoodsSubject = null;
    target.mt_costprice = null;
    target.hour = null;
    target.minutes = null;
    target.seconds = null;
    target.mTimeLayout = null;
    target.mSuccessTv = null;
    target.mMeHaveMoney = null;
    target.mActivityName = null;
    target.mRounImage2 = null;
    target.mEmptyData = null;
    target.mPriceTv_1 = null;
    target.mPriceTv_2 = null;

    // Each anonymous listener captures the activity, so leaving the listeners on the views would
    // keep the activity reachable from its own view tree.
    tvAllFreebuyView.setOnClickListener(null);
    tvAllFreebuyView = null;
    tvBargainView.setOnClickListener(null);
    tvBargainView = null;
    helpforFrendsView.setOnClickListener(null);
    helpforFrendsView = null;
  }
}
