/*
 * Shows the shop's enabled, currently active coupons in a paged list with pull-to-refresh and
 * load-more. initListener builds the presenter and the shared request, then starts the first-page
 * load. The presenter answers through showCouponAt, with loadType 1 for the first page and 2 for a
 * following page. The fragment keeps all loaded rows in coupons and rebuilds one
 * HomeCouponsAdapter over them each time, giving it to the DelegateAdapter made in
 * setupRecyclerView. The presenter is handed the model created in initView, so that model must
 * exist before initListener runs.
 */
package com.sytevel.up.ui.module.center.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sytevel.lib_base.base.BaseFragment;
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

/**
 * 团店卷
 */
public class ShopCouponsFragment extends BaseFragment<CouponPresenter, CouponApi> implements CouponView, OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout mLl;

    /**
     * The page number is 1-based: loadCoupons resets it to 1 and onLoadMore increments it.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * A single request object is reused for every load, so the filters set in loadCoupons stay in
     * place and onLoadMore only has to change the page.
     */
    private CouponsRequest couponsRequest;
    /**
     * Holds the rows from every loaded page; this same list instance is passed to the adapter.
     */
    private List<CouponsResponse.ListBean> coupons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupons_one;
    }

    @Override
    public void initView() {
        model = new CouponApi();
    }

    @Override
    public void initListener() {
        // Uses the model built in initView; a null model here would reach the presenter.
        presenter = new CouponPresenter(this.getClass().getName(), activity, model, this);
        couponsRequest = new CouponsRequest();

        loadCoupons();
    }

    /**
     * 获取优惠券
     */
    private void loadCoupons() {
        // Resetting to page 1 makes a refresh start over instead of continuing from the last page
        // loaded.
        page = 1;
        couponsRequest.setPage(page);
        couponsRequest.setPageSize(pageSize);
        couponsRequest.setOwner("SHOP");//查询团店优惠券
        couponsRequest.setStatus("ENABLE");//查询启用
        couponsRequest.setCurrentActive(true);//查询正在活动
        // loadType 1 tells showCouponAt to replace the list rather than append to it.
        presenter.loadCoupons(couponsRequest, 1);
    }

    @Override
    public void initData() {

        initRefreshLayout();

        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        setupRecyclerView(mRecyclerView);

        // This sets up the layout manager and the delegateAdapter that showCouponAt writes to, so
        // it must run before any result arrives.
        setupRecyclerView();

    }

    private void setupRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 加载下一页
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMore(true);

        // The page is advanced before the request is sent: after the first load page is 1, so
        // load-more asks for page 2.
        page++;
        couponsRequest.setPage(page);
        // loadType 2 makes showCouponAt append the new rows to those already shown.
        presenter.loadCoupons(couponsRequest, 2);
    }

    /**
     * 重新加载第一页
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadCoupons();

        // The refresh indicator is closed right after the request is sent, not when its result
        // arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showCouponAt(CouponsResponse coupons, int loadType) {
        // On an empty first page the empty-state layout is shown and all rows are dropped. On an
        // empty later page the rows already loaded stay as they are.
        if (coupons == null || coupons.getList().isEmpty()) {
            if (loadType == 1) {
                ViewUtils.setViewVisibility(mLl, View.VISIBLE);
                this.coupons.clear();
                adapters.clear();
            }
        } else {
            ViewUtils.setViewVisibility(mLl, View.GONE);

            // The adapter is rebuilt over the whole list every time, so there is only ever one
            // sub-adapter. For example, after two pages of 15 the list holds 30 rows and the new
            // adapter gets count 30.
            if (adapters.size() > 0) {
                adapters.clear();
            }

            if (loadType == 1 && !this.coupons.isEmpty()) {
                this.coupons.clear();
            }

            this.coupons.addAll(coupons.getList());

            // Recomputes the flag for every row, including rows from earlier pages.
            markGetedCoupons();

            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            int count = this.coupons.size();
            HomeCouponsAdapter couponsAdapter = new HomeCouponsAdapter(activity, this.coupons, layoutHelper, count, 1, presenter);
            adapters.add(couponsAdapter);
        }
        // Runs in both branches, so a cleared adapters list also empties the screen.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * 标记已经领取的优惠券
     */
    private void markGetedCoupons() {
        // A row counts as already claimed only when it has an account coupon attached.
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).getAccountCoupon() != null) {
                coupons.get(i).setGeted(true);
            } else {
                coupons.get(i).setGeted(false);
            }
        }
    }

    @Override
    public void onCouponReceived() {
        ToastUtils.showToast(getContext(), "领取成功");
        // Only redraws the rows already held; no new request is sent to the server here.
        delegateAdapter.notifyDataSetChanged();
    }
}
