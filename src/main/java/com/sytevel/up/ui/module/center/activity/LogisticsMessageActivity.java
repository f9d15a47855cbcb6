/*
 * Shows a logistics message list filled with randomly generated sample entries. initView sets the
 * title and makes a right-hand top-bar action visible with its text. It then calls setupRecycler,
 * which fills the purchases list through loadData and wires a vlayout DelegateAdapter to the
 * RecyclerView. setupAdapters then attaches one list adapter to it. Tapping any item opens
 * LogisticsMessageDetealActivity.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.lib_utils.PayType;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.adapter.LogisticsMessageAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class LogisticsMessageActivity extends BaseActivity {


  @BindView(R.id.tv_top_right_title)
  TextView tv_top_right_title;
  @BindView(R.id.top_bar_right_btn)
  LinearLayout top_bar_right_btn;
  @BindView(R.id.mRecycleView)
  RecyclerView mRecycleView;
  private DelegateAdapter delegateAdapter;
  private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
  /**
   * Sample entries handed to the list adapter; loadData clears and refills this same list instance
   * rather than replacing it.
   */
  private List<FreePurchaseResponse> purchases = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_logistics_message;
  }

  @Override
  public void initListener() {

  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    setTitleText(R.string.logistics_information);
    ViewUtils.setViewVisibility(top_bar_right_btn, View.VISIBLE);
    ViewUtils.setViewTextRes(tv_top_right_title, R.string.all_read);
    setupRecycler();

  }

  private void setupRecycler() {
    // loadData runs before setupAdapters, so purchases already holds six entries when its size is
    // passed as the adapter's item count.
    loadData(0);
    VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    mRecycleView.setRecycledViewPool(viewPool);
    // Caps the pool at ten recycled holders for view type 0; other view types keep the pool's
    // default limit.
    viewPool.setMaxRecycledViews(0, 10);
    delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
    mRecycleView.setAdapter(delegateAdapter);
    mRecycleView.setNestedScrollingEnabled(false);
    mRecycleView.setLayoutManager(virtualLayoutManager);
    setupAdapters();
  }

  private void setupAdapters() {
    if (adapters.size() > 0){
      adapters.clear();
    }
    LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
    LogisticsMessageAdapter hotAdapter = new LogisticsMessageAdapter(context,
        purchases, layoutHelper, purchases.size());
    // The click handler ignores position and obj, so every row opens the same detail screen.
    hotAdapter.setItemClickListener(new BaseDelegateAdapter.OnItemClickListener() {
      @Override
      public void onItemClick2(int position, Object obj) {
        ActivityLauncher.start(context, LogisticsMessageDetealActivity.class);
      }
    });
    adapters.add(hotAdapter);
    // setAdapters replaces whatever sub-adapters the DelegateAdapter held before; clearing
    // adapters above keeps a repeated call from stacking a second copy.
    delegateAdapter.setAdapters(adapters);
    delegateAdapter.notifyDataSetChanged();
  }

  // Fills the list with random sample entries.
  private void loadData(int type) {

    if (!purchases.isEmpty()) {
      purchases.clear();
    }
    for (int i = 0; i < 6; i++) {
      FreePurchaseResponse response = new FreePurchaseResponse();
      // The index runs from 1 to 12, so PayType.IMAGES needs at least 13 entries. Index 0 is never
      // picked.
      response.setImage(PayType.IMAGES[(new Random().nextInt(12) + 1)]);
      response.setName("完蛋了" + i);
      // Price is a random factor from 1 to 100 times i squared, so entry 0 always costs 0; for i =
      // 3 and a draw of 5 it is 45.
      response.setPrice((new Random().nextInt(100) + 1) * i * i);
      // % binds tighter than +, so with type 0 the types cycle "0", "1", "2", "0", "1", "2".
      response.setType("" + (type + i % 3));
      response.setCount((new Random().nextInt(100) + 1) * i + "");
      purchases.add(response);
    }
  }
}
