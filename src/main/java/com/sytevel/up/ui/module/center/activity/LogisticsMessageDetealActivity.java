/*
 * Shows a logistics detail screen built from randomly generated sample entries. initView sets the
 * title and calls setupRecycler. setupRecycler first fills purchases through loadData, then
 * installs a vlayout DelegateAdapter on the RecyclerView and stacks three sub-adapters on it. All
 * three sub-adapters receive the same purchases list.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.lib_utils.PayType;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.adapter.LogisticsMessageAdapter;
import com.sytevel.up.ui.module.center.adapter.LogisticsMessageDetealAdapter;
import com.sytevel.up.ui.module.center.adapter.LogisticsMessageItemOrderAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class LogisticsMessageDetealActivity extends BaseActivity {


  @BindView(R.id.mRecycleView)
  RecyclerView mRecycleView;
  private DelegateAdapter delegateAdapter;
  private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
  /**
   * Sample entries passed to all three sub-adapters; loadData clears and refills this one list
   * instance.
   */
  private List<FreePurchaseResponse> purchases = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_logistics_message_deteal;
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
    setupRecycler();

  }

  private void setupRecycler() {
    // Must come before setupAdapters, which reads purchases.size() for the last adapter's count;
    // if called later, that count would be 0.
    loadData(0);
    VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    mRecycleView.setRecycledViewPool(viewPool);
    // Allows up to ten recycled holders of view type 0 in the pool set just above.
    viewPool.setMaxRecycledViews(0, 10);
    delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
    mRecycleView.setAdapter(delegateAdapter);
    mRecycleView.setNestedScrollingEnabled(false);
    mRecycleView.setLayoutManager(virtualLayoutManager);
    setupAdapters();
  }

  private void setupAdapters() {
    // Clearing first keeps a repeated call from appending a second set of three adapters before
    // setAdapters replaces the DelegateAdapter's list.
    if (adapters.size() > 0){
      adapters.clear();
    }
    LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
    // The order of adds sets the on-screen order. The counts passed are 1, 1 and purchases.size()
    // (6 after loadData). Each adapter gets its own layout helper instance.
    LogisticsMessageAdapter hotAdapter = new LogisticsMessageAdapter(context,
        purchases, layoutHelper, 1);
    adapters.add(hotAdapter);
    LogisticsMessageItemOrderAdapter logisticsMessageItemOrderAdapter = new LogisticsMessageItemOrderAdapter(context,
        purchases, new LinearLayoutHelper(), 1);
    adapters.add(logisticsMessageItemOrderAdapter);
    LogisticsMessageDetealAdapter logisticsMessageDetealAdapter = new LogisticsMessageDetealAdapter(context,
        purchases, new LinearLayoutHelper(), purchases.size());
    adapters.add(logisticsMessageDetealAdapter);
    // notifyDataSetChanged makes the RecyclerView lay out the new adapter set from scratch.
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
      // The index runs from 1 to 12, so PayType.IMAGES needs at least 13 entries.
      response.setImage(PayType.IMAGES[(new Random().nextInt(12) + 1)]);
      response.setName("完蛋了" + i);
      // Each price is a draw from 1 to 100 times i squared, so entry 0 costs 0 and entry 5 ranges
      // from 25 to 2500.
      response.setPrice((new Random().nextInt(100) + 1) * i * i);
      response.setType("" + (type + i % 3));
      // Count is the draw times i, turned into text; entry 0 always gets "0".
      response.setCount((new Random().nextInt(100) + 1) * i + "");
      purchases.add(response);
    }
  }
}
