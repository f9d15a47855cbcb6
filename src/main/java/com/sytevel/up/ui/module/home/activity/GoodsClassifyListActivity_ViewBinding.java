/*
 * Binds GoodsClassifyListActivity to its layout. The constructor finds eight required views and
 * stores them in the activity's fields. It then gives the four buttons (the two sort buttons, the
 * filter button and the top-bar search button) debouncing listeners that all call onViewClicked,
 * which tells them apart by view id. unbind reverses this once, nulling the fields and detaching
 * each listener.
 */
package com.sytevel.up.ui.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsClassifyListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, which also marks the binding as already cleared.
   */
  private GoodsClassifyListActivity target;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View topBarRightBtnView;

  @UiThread
  public GoodsClassifyListActivity_ViewBinding(final GoodsClassifyListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type, so the layout must
    // contain all eight views.
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.mRightIv, "field 'mRightIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSales = Utils.findRequiredViewAsType(source, R.id.mSales, "field 'mSales'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.mSelect, "field 'mSelect'", TextView.class);
    target.mSalesIv = Utils.findRequiredViewAsType(source, R.id.mSalesIv, "field 'mSalesIv'", ImageView.class);
    target.mPriceIv = Utils.findRequiredViewAsType(source, R.id.mPriceIv, "field 'mPriceIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mBtn1, "method 'onViewClicked'");
    btn1View = view;
    // Debounced wrapper around onViewClicked, so quick repeated taps on the sales sort do not each
    // start a load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtn2, "method 'onViewClicked'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtn3, "method 'onViewClicked'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bar_right_btn, "method 'onViewClicked'");
    topBarRightBtnView = view;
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
    GoodsClassifyListActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightIv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSales = null;
    target.mPrice = null;
    target.mSelect = null;
    target.mSalesIv = null;
    target.mPriceIv = null;

    // Detaching each listener removes its reference to the activity.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    topBarRightBtnView.setOnClickListener(null);
    topBarRightBtnView = null;
  }
}
