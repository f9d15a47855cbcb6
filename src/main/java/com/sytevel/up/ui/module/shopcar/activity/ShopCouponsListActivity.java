/*
 * Shows a shop's currently active, enabled, shop-owned coupons as a paged list with
 * pull-to-refresh and load-more. initView reads the shop id and wires the refresh layout and a
 * vlayout RecyclerView, then initData builds the presenter and requests page 1. The presenter
 * answers through showCouponAt: loadingType 1 replaces the list and 2 appends to it. Each answer
 * rebuilds a single adapter over all the coupons gathered so far. Refresh and load-more share the
 * page counter and the one CouponsRequest, so a refresh resets the page to 1 in that same request
 * object.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.request.CouponsRequest;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.adapter.HomeCouponsAdapter;
import com.sytevel.up.ui.module.home.remote.CouponApi;
import com.sytevel.up.ui.module.home.contract.CouponView;
import com.sytevel.up.ui.module.home.presenter.CouponPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopCouponsListActivity extends BaseActivity<CouponPresenter, CouponApi> implements CouponView, OnRefreshLoadMoreListener {

    /**
     * Page number sent in couponsRequest; requestCoupons resets it to 1 and onLoadMore increments
     * it.
     */
    private int page = 1;
    private int pageSize = 15;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout mLl;
    private CouponsRequest couponsRequest;
    private int shopId;
    /**
     * Every coupon loaded since the last first-page load. The adapter is built over this list, so
     * later pages extend it rather than replace it.
     */
    private List<CouponsResponse.ListBean> coupons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_coupons_list;
    }

    @Override
    public void initModel() {
        model = new CouponApi();
    }

    @Override
    public void initData() {
        presenter = new CouponPresenter(this.getClass().getName(), context, model, this);
        couponsRequest = new CouponsRequest();
        requestCoupons();
    }

    /**
     * Resets paging and rewrites every filter field, so a refresh after several load-more calls
     * starts again at page 1 with page size 15. The trailing 1 tells showCouponAt to replace the
     * list.
     */
    private void requestCoupons() {
        page = 1;
        couponsRequest.setPage(page);
        couponsRequest.setPageSize(pageSize);
        couponsRequest.setOwner("SHOP");//商家
        couponsRequest.setStatus("ENABLE");//可用
        couponsRequest.setShopId(shopId);
        couponsRequest.setCurrentActive(true);//当前激活的
        presenter.loadCoupons(couponsRequest, 1);
    }

    @Override
    public void initView() {
        setTitleText(R.string.me_cad);
        initRefreshLayout();
        // Falls back to 0 when the intent has no id. requestCoupons copies shopId into the
        // request, so the request carries 0 unless this line has already run.
        shopId = getIntent().getIntExtra(ActivityLauncher.KEY_ID, 0);

        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initRecyclerView(mRecyclerView);
        setupRecycler();
    }

    private void setupRecycler() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        // Keeps up to 10 recycled views of view type 0 in the pool created for this list.
        recycledViewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);
        mRecyclerView.setLayoutManager(virtualLayoutManager);
    }

    // 加载下一页
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        refreshLayout.finishLoadMore();
        layout.finishLoadMore();
        layout.finishLoadMore(true);
        // Only the page changes; the filters set by the last requestCoupons stay in
        // couponsRequest. Loading type 2 makes showCouponAt append.
        page++;
        couponsRequest.setPage(page);
        presenter.loadCoupons(couponsRequest, 2);
    }

    // 重新加载第一页
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestCoupons();
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void showCouponAt(CouponsResponse couponsResponse, int loadingType) {
        // A null or empty answer on a first-page load shows the mLl view and empties both the data
        // and the adapter list. On a load-more (type 2) it leaves the shown coupons as they are.
        if (couponsResponse == null || couponsResponse.getList().isEmpty()) {
            if (loadingType == 1) {
                ViewUtils.setViewVisibility(mLl, View.VISIBLE);
                coupons.clear();
                adapters.clear();
            }
        } else {
            ViewUtils.setViewVisibility(mLl, View.GONE);
            // The old adapter is dropped and a new one is built over the whole list. For example,
            // page 1 with 15 coupons and then page 2 with 7 gives one adapter of 22 items.
            if (adapters.size() > 0) adapters.clear();
            if (loadingType == 1 && !coupons.isEmpty()) coupons.clear();
            coupons.addAll(couponsResponse.getList());
            updateGetedState();
            LinearLayoutHelper helper = new LinearLayoutHelper();
            HomeCouponsAdapter homeCouponsAdapter = new HomeCouponsAdapter(context, coupons, helper, coupons.size(), 1, presenter);
            adapters.add(homeCouponsAdapter);
        }
        // Runs after both branches, so an emptied adapter list also clears the RecyclerView.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * 更新优惠券领取状态
     */
    private void updateGetedState() {
        // Recomputes the flag for every coupon, earlier pages included: a coupon counts as taken
        // exactly when it carries an account coupon.
        for (int index = 0; index < coupons.size(); index++) {
            if (coupons.get(index).getAccountCoupon() != null) {
                coupons.get(index).setGeted(true);
            } else {
                coupons.get(index).setGeted(false);
            }
        }
    }

    @Override
    public void onCouponReceived() {
        ToastUtils.showToast(this, "领取成功");
        // Only redraws the current rows; no new request is made after a coupon is claimed.
        delegateAdapter.notifyDataSetChanged();
    }
}
