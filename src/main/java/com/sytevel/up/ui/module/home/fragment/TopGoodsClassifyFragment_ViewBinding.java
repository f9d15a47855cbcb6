/*
 * Attaches TopGoodsClassifyFragment's @BindView fields and @OnClick handler to the inflated
 * layout, and detaches them again. The constructor looks up each id in the source view and assigns
 * the result to the fragment's fields. It also wires the three buttons to onViewClicked, which
 * tells them apart by view id. unbind reverses all of this and may run only once per binding.
 */
package com.sytevel.up.ui.module.home.fragment;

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

public class TopGoodsClassifyFragment_ViewBinding implements Unbinder {
  private TopGoodsClassifyFragment target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View btn1View;
  private View btn2View;
  private View btn3View;

  @UiThread
  public TopGoodsClassifyFragment_ViewBinding(final TopGoodsClassifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSales = Utils.findRequiredViewAsType(source, R.id.mSales, "field 'mSales'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.mSelect, "field 'mSelect'", TextView.class);
    target.mSalesIv = Utils.findRequiredViewAsType(source, R.id.mSalesIv, "field 'mSalesIv'", ImageView.class);
    target.mPriceIv = Utils.findRequiredViewAsType(source, R.id.mPriceIv, "field 'mPriceIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mBtn1, "method 'onViewClicked'");
    btn1View = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its posted re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtn2, "method 'onViewClicked'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtn3, "method 'onViewClicked'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopGoodsClassifyFragment target = this.target;
    // A second unbind throws; clearing target first is what makes that check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSales = null;
    target.mPrice = null;
    target.mSelect = null;
    target.mSalesIv = null;
    target.mPriceIv = null;

    // Removing the listeners stops these views from keeping a reference to the fragment.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
  }
}
