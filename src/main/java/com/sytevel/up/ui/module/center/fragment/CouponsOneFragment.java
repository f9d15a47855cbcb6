/*
 * Shows the user's unused coupons as one paged list, with a short list of head coupons fetched
 * first and placed at its top. initListener sends the head request, and showUserCoupons stores
 * that reply in headCoupons before calling requestCoupons for page 1. onRefresh and onLoadMore
 * then reuse the same couponsRequest object and change only its page. Each reply in
 * showUserCouponAt rebuilds the one UserCouponsAdapter over the shared coupons list and hands it
 * to delegateAdapter2, so initData must have set up the RecyclerView before the first reply comes
 * back.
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
import com.sytevel.lib_commom.api.newApi.request.UserHeadCouponsRequest;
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

public class CouponsOneFragment extends BaseFragment<CouponListPresenter,CouponRequester> implements CouponListView,OnRefreshLoadMoreListener{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * requestCoupons resets this to 1 and each onLoadMore call adds one, so the third load asks for page
     * 3.
     */
    private int page=1;
    /**
     * Twenty-five coupons per page for the main request; the head request sets no page size.
     */
    private int pageSize=25;

    /**
     * Holds at most one sub-adapter in adapters2 at a time, because every reply clears that list
     * before adding one.
     */
    private DelegateAdapter delegateAdapter2;
    private List<DelegateAdapter.Adapter> adapters2=new LinkedList<>();
    /**
     * Everything on screen, in order: head coupons first, then each loaded page; the adapter is
     * built over this same list object.
     */
    private List<UserCouponsResponse.ListBean> coupons=new ArrayList<>();
    /**
     * Filled by showUserCoupons and copied to the front of coupons on every page-1 reply.
     */
    private List<UserCouponsResponse.ListBean> headCoupons=new ArrayList<>();

    private UserCouponsRequest couponsRequest=new UserCouponsRequest();
    private UserHeadCouponsRequest headCouponsRequest=new UserHeadCouponsRequest();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupons_one;
    }

    @Override
    public void initView() {
        // The presenter built in initListener takes this model, so it must exist before
        // initListener runs.
        model=new CouponRequester();
    }

    @Override
    public void initListener() {
        presenter=new CouponListPresenter(getClass().getName(),activity,model,this);

        headCouponsRequest.setDesc(true);
        // Enable-day range 0 to 5 for the head list; requestCoupons asks for 6 and up, so the two
        // ranges do not overlap.
        headCouponsRequest.setEnableDayMax(5);
        headCouponsRequest.setEnableDayMin(0);
        headCouponsRequest.setOrderBy("ENABLE_DAY");
        headCouponsRequest.setDesc(false);
        headCouponsRequest.setUserId(SharedPreferencesUtils.getInstance(getContext()).getUserIdInt());
        headCouponsRequest.setUseStatus("NOT_USE");

        // Page 1 of the main list is not requested here; showUserCoupons requests it once the head
        // reply is handled.
        presenter.loadUserHeadCoupons(headCouponsRequest);
    }

    /**
     * Sets every filter again and resets page to 1, so a refresh after several load-more calls
     * starts over; type 1 tells showUserCouponAt to replace the list rather than append.
     */
    private void requestCoupons(){
        couponsRequest.setUserId(SharedPreferencesUtils.getInstance(getContext()).getUserIdInt());
        couponsRequest.setUseStatus("NOT_USE");//未使用
        page=1;
        couponsRequest.setPage(page);
        couponsRequest.setOrderBy("ENABLE_DAY");
        couponsRequest.setDesc(false);
        couponsRequest.setEnableDayMin(6);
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
        // Keeps up to 10 spare views of view type 0 in the pool.
        viewPool.setMaxRecycledViews(0,10);

        delegateAdapter2=new DelegateAdapter(layoutManager,false);
        mRecyclerView.setAdapter(delegateAdapter2);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * onLoadMore: moves to the next page and loads it with type 2, which appends to the current list.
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

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // onRefresh: goes back to page 1 through requestCoupons.
        mRefresh.finishRefresh();
        requestCoupons();
    }

    @Override
    public void showUserCouponAt(UserCouponsResponse response,int type) {
        // && binds tighter than ||, so this branch runs when the reply has items, or when head
        // coupons exist even if the reply is null or empty; an empty page 1 with 3 head coupons
        // still shows those 3.
        if(response!=null&&!response.getList().isEmpty()||!headCoupons.isEmpty()){
            ViewUtils.setViewVisibility(mLl,View.GONE);
            // The old adapter is dropped; a fresh one is made below for the whole list.
            if(adapters2.size()>0){
                adapters2.clear();
            }

            //刷新重新加载的时候清空数据源
            if(type==1&&!coupons.isEmpty()){
                coupons.clear();
            }

            // head coupons lead the list only once, on the first page
            if(type==1){
                // With 3 head coupons and a page 1 of 25 the list holds 28; a following type-2
                // page of 25 makes 53, and the head coupons are not added again.
                coupons.addAll(headCoupons);
            }
            if(response!=null){
                coupons.addAll(response.getList());
            }

            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // The adapter gets the full list and its current size; the fifth argument is 1 here, 2
            // in CouponsTwoFragment and 3 in CouponsThreeFragment.
            UserCouponsAdapter adapter=new UserCouponsAdapter(activity,coupons,layoutHelper,coupons.size(),1,presenter);
            adapters2.add(adapter);

        }else if(type==1){
            coupons.clear();
            adapters2.clear();
            ViewUtils.setViewVisibility(mLl,View.VISIBLE);
        }
        // Runs on every path, so the delegate always gets the current adapters2, whether empty or
        // holding one adapter.
        delegateAdapter2.setAdapters(adapters2);
        delegateAdapter2.notifyDataSetChanged();
    }

    @Override
    public void showUserCoupons(UserCouponsResponse response) {
        if(!response.getList().isEmpty()){
            headCoupons.addAll(response.getList());
        }
        // Called whether or not the head list was empty, so page 1 is always requested after this
        // reply.
        requestCoupons();
    }

    @Override
    public void showCouponGoods(GetCouponGoodsResponse list) {

    }
}
