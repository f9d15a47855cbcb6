/*
 * Shows an invite-friends screen as a RecyclerView made of two stacked vlayout sections. initView
 * sets the title and calls setupRecyclerView. That method fills items with three locally built
 * sample entries, puts one empty entry into purchases, installs a DelegateAdapter, and lets
 * refreshAdapters build one section per list. No data comes from a model or presenter, and both
 * init hooks for them are empty.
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
import com.sytevel.up.ui.module.center.adapter.RulesAdapter_1;
import com.sytevel.up.ui.module.center.adapter.RulesAdapter_2;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private DelegateAdapter adapter;
    private List<DelegateAdapter.Adapter> adapterList = new LinkedList<>();
    private List<FreePurchaseResponse> items = new ArrayList<>();
    private List<FreePurchaseResponse> purchases = new ArrayList<>();

    @Override
    public void initModel() {

    }

    @Override
    public void initView() {
        setTitleText(R.string.invited_friends);
        setupRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initPresenter() {

    }

    private void setupRecyclerView() {
        // Both lists must be filled before refreshAdapters runs, because the second section's
        // count is read from items.size() when that section is built.
        loadItems(0);
        purchases.add(new FreePurchaseResponse());
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // The shared pool keeps up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        // 设置适配器
        adapter = new DelegateAdapter(virtualLayoutManager, false);
        mRecyclerView.setAdapter(adapter);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        refreshAdapters();
    }

    private void refreshAdapters() {
        // Clearing first means repeated calls replace the two sections instead of appending more.
        if (adapterList.size() > 0) {
            adapterList.clear();
        }
        LinearLayoutHelper freightHelper = new LinearLayoutHelper();
        RulesAdapter_1 rulesadapter_1 = new RulesAdapter_1(context, purchases, freightHelper, 1);
        adapterList.add(rulesadapter_1);
        LinearLayoutHelper purchaseHelper = new LinearLayoutHelper();
        int margin = AutoUtils.getPercentHeightSize(30);
        purchaseHelper.setMargin(margin, margin, margin, margin);
        purchaseHelper.setDividerHeight(AutoUtils.getPercentHeightSize(6));
        // After loadItems the count passed here is 3, matching the three sample entries.
        RulesAdapter_2 rulesadapter_2 = new RulesAdapter_2(context, items, purchaseHelper, items.size());
        adapterList.add(rulesadapter_2);
        adapter.setAdapters(adapterList);
        adapter.notifyDataSetChanged();
    }

    private void loadItems(int type) {
        if (!items.isEmpty()) {
            items.clear();
        }
        // Each pass makes one entry. For i = 2 and a random draw of 49, price is 50 * 2 * 2 = 200,
        // count is "100", and type is (type + 2) as text, so "2" when type is 0. For i = 0, price
        // and count are always 0.
        for (int i = 0; i < 3; i++) {
            FreePurchaseResponse freePurchaseResponse = new FreePurchaseResponse();
            freePurchaseResponse.setImage(PayType.IMAGES[new Random().nextInt(12) + 1]);
            freePurchaseResponse.setName("完蛋了" + i);
            freePurchaseResponse.setPrice(((new Random().nextInt(100) + 1) * i * i));
            freePurchaseResponse.setType(type + i % 3 + "");
            freePurchaseResponse.setCount(((new Random().nextInt(100) + 1) * i + ""));
            items.add(freePurchaseResponse);
        }
    }
}
