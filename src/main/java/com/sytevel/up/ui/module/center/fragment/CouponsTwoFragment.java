/*
 * Shows the user's coupons with status USED as a paged list with pull-to-refresh and load-more.
 * initListener creates the presenter and immediately asks for page 1. Each reply in
 * showUserCouponAt replaces the coupons list (type 1) or appends to it (type 2) and wraps it in
 * one fresh adapter held in adapters4. Because that callback uses delegateAdapter4, initData must
 * run before any reply arrives. It inflates the same layout as CouponsOneFragment.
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
import com.sytevel.lib_commom.api.newApi.request.UserCouponsRequest;
import com.sytevel.lib_commom.api.newApi.response.GetCouponGoodsResponse;
import com.sytevel.lib_commom.api.newApi.response.UserCouponsResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.adapter.UserCouponsAdapter;
import com.sytevel.up.ui.module.home.contract.CouponListView;
import com.sytevel.up.ui.module.home.presenter.CouponListPresenter;
import com.sytevel.up.ui.module.home.remote.CouponRequester;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 优惠券
 */

public class CouponsTwoFragment extends BaseFragment<CouponListPresenter,CouponRequester> implements CouponListView,OnRefreshLoadMoreListener{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;

    private int page=1;
    /**
     * Ten per page; page starts at 1 and each onLoadMore call adds one.
     */
    private int pageSize=10;

    /**
     * Keeps no more than one sub-adapter in adapters4, which each reply clears before adding.
     */
    private DelegateAdapter delegateAdapter4;
    private List<DelegateAdapter.Adapter> adapters4=new LinkedList<>();
    /**
     * The list object the adapter reads; it is changed in place, never replaced.
     */
    private List<UserCouponsResponse.ListBean> coupons=new ArrayList<>();

    private UserCouponsRequest couponsRequest=new UserCouponsRequest();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupons_one;
    }

    @Override
    public void initView() {
        // The presenter in initListener is built from this model, so it must come first.
        model=new CouponRequester();
    }

    @Override
    public void initListener() {
        presenter=new CouponListPresenter(getClass().getName(),activity,model,this);
        // Page 1 is requested right after the presenter is created.
        requestCoupons();
    }

    /**
     * Resets page to 1 and sets status, user id and page size again, so a refresh starts over no
     * matter how many pages were loaded.
     */
    private void requestCoupons(){
        couponsRequest.setUserId(SharedPreferencesUtils.getInstance(getContext()).getUserIdInt());
        couponsRequest.setUseStatus("USED");//已使用
        page=1;
        couponsRequest.setPage(page);
        couponsRequest.setPageSize(pageSize);
        presenter.loadUserCoupons(couponsRequest,1);
    }

    @Override
    public void initData() {

        mRefresh.setEnableOverScrollDrag(false);
        mRefresh.setEnableScrollContentWhenLoaded(true);
        mRefresh.setOnRefreshLoadMoreListener(this);

        initRecyclerView();
    }


    private void initRecyclerView(){
        final VirtualLayoutManager layoutManager=new VirtualLayoutManager(getContext());
        RecyclerView.RecycledViewPool viewPool=new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Up to 10 spare views of view type 0 are kept in the pool.
        viewPool.setMaxRecycledViews(0,10);

        delegateAdapter4=new DelegateAdapter(layoutManager,false);
        mRecyclerView.setAdapter(delegateAdapter4);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * onLoadMore: requests the next page with type 2, which is appended to what is shown.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefresh.finishLoadMore();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMore(true);
        page++;
        couponsRequest.setPage(page);
        presenter.loadUserCoupons(couponsRequest,2);

    }

    /**
     * onRefresh: back to page 1; the old list is cleared when the reply arrives.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefresh.finishRefresh();
        requestCoupons();
    }

    @Override
    public void showUserCouponAt(UserCouponsResponse response, int type) {
        // A null reply and an empty list take the same path, which only matters when type is 1.
        if(response!=null&&!response.getList().isEmpty()){
            ViewUtils.setViewVisibility(mLl,View.GONE);
            if(adapters4.size()>0){
                adapters4.clear();
            }

            //刷新重新加载的时候清空数据源
            if(type==1&&!coupons.isEmpty()){
                coupons.clear();
            }

            coupons.addAll(response.getList());

            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // Fifth argument 2 here; the adapter receives the whole list and its size.
            UserCouponsAdapter adapter=new UserCouponsAdapter(activity,coupons,layoutHelper,coupons.size(),2,presenter);
            adapters4.add(adapter);

        }else if(type==1){
            coupons.clear();
            adapters4.clear();
            ViewUtils.setViewVisibility(mLl,View.VISIBLE);
        }
        // Always runs, so the RecyclerView reflects adapters4 after every reply.
        delegateAdapter4.setAdapters(adapters4);
        delegateAdapter4.notifyDataSetChanged();
    }

    @Override
    public void showUserCoupons(UserCouponsResponse response) {

    }

    @Override
    public void showCouponGoods(GetCouponGoodsResponse list) {

    }
}
