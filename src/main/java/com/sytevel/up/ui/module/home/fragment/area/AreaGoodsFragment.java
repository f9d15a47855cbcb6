/*
 * Lists the products of one business area, taken from an AreaShopDetailResponse in the arguments,
 * and shows the no-data view when there are none. initData registers the fragment on the event bus
 * and calls showProducts. showProducts builds the RecyclerView with a vlayout DelegateAdapter and
 * one AreaShopGoodsListAdapter. The first PlainModel event after that bumps the adapter's view
 * count and unregisters the fragment, so each registration gives at most one increment.
 */
package com.sytevel.up.ui.module.home.fragment.area;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopDetailResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.PlainModel;
import com.sytevel.up.ui.module.home.adapter.AreaShopGoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe: 商圈首页--商品列表
 */
public class AreaGoodsFragment extends BaseFragment {
    @BindView(R.id.mGoodsRecy)
    RecyclerView mGoodsRecy;
    @BindView(R.id.nodata)
    LinearLayout mNodata;
    private AreaShopDetailResponse shopDetail;
    private List<AreaShopDetailResponse.ProductListBean> productList;
    /**
     * Set only when the product list is non-empty, which is why the event handler checks it for
     * null.
     */
    private AreaShopGoodsListAdapter goodsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_area_goods;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initData() {
        AreaStatistics.onEvent(activity,"area_6");//商圈首页-商品列表
        EventBusManager.getInstance().register(this);
        if (getArguments() != null) {
            shopDetail = (AreaShopDetailResponse) getArguments().getSerializable(ActivityLauncher.EXTRA_KEY);
            showProducts();
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mGoodsRecy.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        mGoodsRecy.setAdapter(delegateAdapter);
        mGoodsRecy.setLayoutManager(virtualLayoutManager);
        // Declares that the RecyclerView's size does not depend on its content.
        mGoodsRecy.setHasFixedSize(true);
    }

    // 更新pv
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadrep(PlainModel event) {
        // A non-null event unregisters the fragment even when there is no adapter to update; a
        // null event leaves the subscription in place.
        if (event != null) {
            if (goodsAdapter != null) {
                goodsAdapter.incrementPvCount();
            }
            EventBusManager.getInstance().unregister(this);
        }
    }

    public void showProducts() {
        initRecyclerView();
        // A repeated call drops the previous adapter before adding a new one, so the list never
        // holds two.
        if (adapters.size() > 0) {
            adapters.clear();
            delegateAdapter.clear();
        }
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // Top margin of 6 in AutoUtils percent-height units.
        layoutHelper.setMarginTop(com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(6));
        // Products are copied into a new list for the adapter. With none, the no-data view is
        // shown, and the delegate adapter is still reset below with the empty adapter list.
        if (shopDetail.getProductList()!=null&&!shopDetail.getProductList().isEmpty()) {
            productList = new ArrayList<>();
            productList.addAll(shopDetail.getProductList());
            goodsAdapter = new AreaShopGoodsListAdapter(activity, productList, layoutHelper);
            adapters.add(goodsAdapter);
        } else {
            ViewUtils.setViewVisibility(mNodata, View.VISIBLE);
        }
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }
}
