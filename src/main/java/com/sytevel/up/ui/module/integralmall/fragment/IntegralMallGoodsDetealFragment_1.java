/*
 * First page of the goods detail screen: a RecyclerView inside a SlideDetailsLayout. initData
 * registers a slide listener that moves the host activity's pager to page 1 once the layout opens,
 * then sets up the list with a VirtualLayoutManager and a DelegateAdapter. Getters expose both
 * views to the host.
 */
package com.sytevel.up.ui.module.integralmall.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.lib_utils.PayType;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.integralmall.activity.IntegralMallGoodsDetealActivity;
import com.sytevel.up.weight.SlideDetailsLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class IntegralMallGoodsDetealFragment_1 extends BaseFragment {

    @BindView(R.id.mRecycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSlideDetailsLayout)
    SlideDetailsLayout mSlideDetailsLayout;
    //delegateAdapter
    private DelegateAdapter delegateAdapter16;
    /**
     * Holds no sub-adapters, since clearAdapters only empties it and nothing in this class adds to
     * it.
     */
    private List<DelegateAdapter.Adapter> adapters17 = new LinkedList<>();
    //封装数据
    private List<FreePurchaseResponse> goodsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_mall_goods_deteal_fragment_1;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initListener() {

    }

    /**
     * Returns null before binding or after unbind, since the binding sets and clears this field.
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SlideDetailsLayout getSlideDetailsLayout() {
        return mSlideDetailsLayout;
    }

    @Override
    protected void initData() {
        mSlideDetailsLayout.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onSlideStateChanged(SlideDetailsLayout.SlideState state) {
                // Only the OPEN state acts, and other states leave the pager where it is; the cast
                // requires the host to be IntegralMallGoodsDetealActivity, or it throws
                // ClassCastException.
                if (state == SlideDetailsLayout.SlideState.OPEN) {
                    ((IntegralMallGoodsDetealActivity)getActivity()).getPager().setCurrentItem(1);
                }
            }
        });



        // Must run after views are bound, because it uses mRecyclerView.
        setupRecyclerView();
    }


    /**
     * Fills goodsList with one sample item, attaches the layout manager and a DelegateAdapter with
     * no sub-adapters, then empties adapters17; goodsList is not passed to any adapter here.
     */
    private void setupRecyclerView() {


        //请求数据
        loadGoods(0);

        //初始化delegateAdapter & setAdapter
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Up to ten recycled views of view type 0 are kept.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter16 = new DelegateAdapter(virtualLayoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter16);
        mRecyclerView.setLayoutManager(virtualLayoutManager);

        clearAdapters();
    }

    private void clearAdapters() {

        if (adapters17.size() > 0) {
            adapters17.clear();
        }


    }

    /**
     * 模拟网络请求数据
     *
     * @param start 类型起始值
     */
    private void loadGoods(int start) {
        if (!goodsList.isEmpty()) {
            goodsList.clear();
        }

        // The loop runs once with i = 0, so the single item has price 0, count "0" and type equal
        // to start as text.
        for (int i = 0; i < 1; i++) {
            FreePurchaseResponse goodsListResponse = new FreePurchaseResponse();
            // The image index runs from 1 to 12, so IMAGES must hold at least 13 entries.
            goodsListResponse.setImage(PayType.IMAGES[new Random().nextInt(12) + 1]);
            goodsListResponse.setName("完蛋了"+i);
            goodsListResponse.setPrice((new Random().nextInt(100) + 1) * i * i);
            goodsListResponse.setType((i % 3 + start) + "");
            goodsListResponse.setCount((new Random().nextInt(100) + 1) * i + "");
            goodsList.add(goodsListResponse);
        }
    }
}
