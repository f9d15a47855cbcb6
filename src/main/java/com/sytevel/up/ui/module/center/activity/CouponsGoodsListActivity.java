/*
 * Paged list of goods usable with one coupon. initView sets up the request with the coupon id from
 * the intent, page 1 and 20 per page, and initPresenter runs the first load. Pull-to-refresh
 * resets to page 1 and load-more bumps the page. Every response goes to showCouponGoods, which
 * rebuilds the two-column grid from the accumulated list.
 */
package com.sytevel.up.ui.module.center.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.api.newApi.request.GetCouponGoodsRequest;
import com.sytevel.lib_commom.api.newApi.response.GetCouponGoodsResponse;
import com.sytevel.lib_commom.api.newApi.response.UserCouponsResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.adapter.GoodsCouponsAdapter;
import com.sytevel.up.ui.module.home.contract.CouponListView;
import com.sytevel.up.ui.module.home.presenter.CouponListPresenter;
import com.sytevel.up.ui.module.home.remote.CouponRequester;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券可用商品
 */
public class CouponsGoodsListActivity extends BaseActivity<CouponListPresenter, CouponRequester> implements CouponListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GetCouponGoodsRequest mRequest = new GetCouponGoodsRequest();
    private List<GetCouponGoodsResponse.ListBean> mGoods = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_foot;
    }

    @Override
    public void initModel() {
        model = new CouponRequester();
    }

    @Override
    public void initView() {
        setTitleText("可用商品");
        initRefreshLayout();
        initRecyclerView(recyclerView);
        // A missing extra gives coupon id 0.
        mRequest.setCouponId(getIntent().getIntExtra(ActivityLauncher.EXTRA_ID, 0));
        mRequest.setPage(1);
        mRequest.setPageSize(20);
    }

    @Override
    public void initPresenter() {
        presenter = new CouponListPresenter(getClass().getName(), context, model, this);
        // Only this first load passes true; refresh and load-more pass false.
        presenter.loadCouponGoods(mRequest, true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRequest.setPage(1);
        presenter.loadCouponGoods(mRequest, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request, so showCouponGoods sees the page that
        // was asked for.
        mRequest.setPage(mRequest.getPage() + 1);
        presenter.loadCouponGoods(mRequest, false);
    }

    @Override
    public void showCouponGoods(GetCouponGoodsResponse response) {
        finishRefresh();
        // Page 1 replaces the list and later pages append, so two full pages leave 40 goods.
        if (mRequest.getPage() == 1) {
            mGoods.clear();
        }
        // A null response or list adds nothing, yet the grid is still rebuilt from what is held.
        if (response != null && response.getList() != null) {
            mGoods.addAll(response.getList());
        }
        adapters.clear();
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        // A new adapter and two-column grid helper are made on every response, with the full list
        // size as the item count.
        adapters.add(new GoodsCouponsAdapter(this, mGoods, layoutHelper, mGoods.size(), ""));
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUserCoupons(UserCouponsResponse response) {
    }

    @Override
    public void showUserCouponAt(UserCouponsResponse response, int position) {
    }
}
