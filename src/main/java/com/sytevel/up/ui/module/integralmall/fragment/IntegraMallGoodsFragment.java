/*
 * Shows a two-column grid of sample goods in a vlayout RecyclerView on a view pager page. When
 * listeners are set up, loadGoods fills goodsList with six random items. A VirtualLayoutManager
 * and a DelegateAdapter are then attached, and a single grid sub-adapter is built over goodsList.
 * The fill must come first because the sub-adapter takes the list size when it is created. Tapping
 * any item opens the goods detail activity.
 */
package com.sytevel.up.ui.module.integralmall.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.ViewPagerBaseFragment;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.lib_utils.PayType;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.integralmall.activity.IntegralMallGoodsDetealActivity;
import com.sytevel.up.ui.module.integralmall.adapter.IntegraMallGoodsAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class IntegraMallGoodsFragment extends ViewPagerBaseFragment {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    //delegateAdapter
    private DelegateAdapter delegateAdapter15;
    /**
     * Sub-adapters handed to delegateAdapter15; each setupAdapters call rebuilds the list from
     * empty.
     */
    private List<DelegateAdapter.Adapter> adapters16 = new LinkedList<>();
    //封装数据
    private List<FreePurchaseResponse> goodsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integra_mall_goods;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    /**
     * Data loading and adapter setup both start from this hook; initView and initData do nothing.
     */
    @Override
    protected void initListener() {
        tryLazyLoad();
    }

    private void tryLazyLoad() {

        //请求数据
        loadGoods(0);

        //初始化delegateAdapter & setAdapter
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecycleView.setRecycledViewPool(viewPool);
        // Keeps up to ten recycled views of view type 0 in this pool.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter15 = new DelegateAdapter(virtualLayoutManager, false);
        mRecycleView.setAdapter(delegateAdapter15);
        mRecycleView.setLayoutManager(virtualLayoutManager);

        setupAdapters();
    }

    private void setupAdapters() {

        {
            // Clearing first means a repeat call replaces the grid adapter instead of adding a
            // second one.
            if (adapters16.size() > 0) {
                adapters16.clear();
            }

            GridLayoutHelper layoutHelper5 = new GridLayoutHelper(2);
            // With auto expand off, a short last row keeps normal cell width instead of
            // stretching.
            layoutHelper5.setAutoExpand(false);
            // 30 design units scaled to the screen width; the same value is used for both side
            // margins and both gaps.
            int space = AutoUtils.getPercentWidthSize(30);
            layoutHelper5.setMarginLeft(space);
            layoutHelper5.setMarginRight(space);
            layoutHelper5.setHGap(space);
            layoutHelper5.setVGap(space);
            // viewCount is goodsList.size(), which is 6 after loadGoods(0), and it is fixed at
            // construction.
            IntegraMallGoodsAdapter goodsFragmentAdapter = new IntegraMallGoodsAdapter(activity, goodsList, layoutHelper5, goodsList.size());
            goodsFragmentAdapter.setItemClickListener(new BaseDelegateAdapter.OnItemClickListener() {
                @Override
                public void onItemClick2(int position, Object data) {
                    // Position and data are ignored, so every item opens the same detail screen.
                    ActivityLauncher.start(activity,IntegralMallGoodsDetealActivity.class);
                }
            });
            adapters16.add(goodsFragmentAdapter);

            delegateAdapter15.setAdapters(adapters16);
        }
    }

    /**
     * 模拟网络请求数据
     *
     * @param start 类型起始值
     */
    private void loadGoods(int start) {
        // Old items are cleared so that repeated loads keep exactly six entries.
        if (!goodsList.isEmpty()) {
            goodsList.clear();
        }

        for (int i = 0; i < 6; i++) {
            FreePurchaseResponse goodsListResponse = new FreePurchaseResponse();
            // nextInt(12) + 1 gives an index from 1 to 12, so IMAGES needs at least 13 entries.
            goodsListResponse.setImage(PayType.IMAGES[new Random().nextInt(12) + 1]);
            goodsListResponse.setName("完蛋了"+i);
            // Price is a random 1..100 times i squared: item 0 always costs 0, and item 5 with a
            // draw of 3 costs 75.
            goodsListResponse.setPrice((new Random().nextInt(100) + 1) * i * i);
            // With start 0 the types cycle "0", "1", "2", "0", "1", "2".
            goodsListResponse.setType((i % 3 + start) + "");
            // Count is a random 1..100 times i, as text, so item 0 always gets "0".
            goodsListResponse.setCount((new Random().nextInt(100) + 1) * i + "");
            goodsList.add(goodsListResponse);
        }
    }
}
