/*
 * Lists the platform's enabled, currently active coupons page by page and reacts when a coupon is
 * received. initListener builds the presenter and the single CouponsRequest, then asks for page 1.
 * Replies arrive in showCouponAt, which replaces or appends to coupons, recomputes each item's
 * geted flag and rebuilds one HomeCouponsAdapter. refreshLayout, delegateAdapter and adapters are
 * not declared here, so they are inherited, as are initRefreshLayout and setupRecyclerView.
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
import com.sytevel.up.ui.module.home.contract.CouponView;
import com.sytevel.up.ui.module.home.presenter.CouponPresenter;
import com.sytevel.up.ui.module.home.remote.CouponApi;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台优惠券
 */

public class PlatFormCouponsFragment extends BaseFragment<CouponPresenter, CouponApi> implements CouponView,OnRefreshLoadMoreListener{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout mLl;

    private int page=1;
    /**
     * Fifteen per page; page starts at 1 and each onLoadMore call adds one.
     */
    private int pageSize=15;

    private List<CouponsResponse.ListBean> coupons=new ArrayList<>();
    /**
     * Created in initListener, so requestCoupons and onLoadMore must not run before it.
     */
    private CouponsRequest couponsRequest;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupons_one;
    }

    @Override
    public void initView() {
        // Passed to the presenter in initListener, so it must exist before that runs.
        model=new CouponApi();
    }

    @Override
    public void initListener() {
        presenter=new CouponPresenter(getClass().getName(),activity,model,this);
        couponsRequest=new CouponsRequest();

        requestCoupons();
    }

    /**
     * Asks for owner PLATFORM, status ENABLE and currently active coupons; page is reset to 1 so
     * load-more continues from 2.
     */
    private void requestCoupons(){
        page=1;
        couponsRequest.setPage(page);
        couponsRequest.setPageSize(pageSize);
        couponsRequest.setOwner("PLATFORM");
        couponsRequest.setStatus("ENABLE");
        couponsRequest.setCurrentActive(true);
        presenter.loadCoupons(couponsRequest,1);
    }

    @Override
    public void initData() {
        initRefreshLayout();

        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // setupRecyclerView runs first; initRecyclerView then sets its own adapter and layout
        // manager, so those are the ones in place afterwards.
        setupRecyclerView(mRecyclerView);
        initRecyclerView();
    }


    private void initRecyclerView(){
        final VirtualLayoutManager layoutManager=new VirtualLayoutManager(getContext());
        RecyclerView.RecycledViewPool viewPool=new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Up to 10 spare views of view type 0.
        viewPool.setMaxRecycledViews(0,10);

        delegateAdapter=new DelegateAdapter(layoutManager,false);
        mRecyclerView.setAdapter(delegateAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMore(true);
        page++;
        couponsRequest.setPage(page);
        presenter.loadCoupons(couponsRequest,2);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Unlike the other lists, the request is sent before finishRefresh() is called on the layout.
        requestCoupons();
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void showCouponAt(CouponsResponse response, int type) {
        if(response!=null&&!response.getList().isEmpty()){
            ViewUtils.setViewVisibility(mLl,View.GONE);
            if(adapters.size()>0){
                adapters.clear();
            }

            //刷新重新加载的时候清空数据源
            if(type==1&&!coupons.isEmpty()){
                coupons.clear();
            }

            coupons.addAll(response.getList());
            // Runs over the whole list, so items from earlier pages get their flag recomputed too.
            updateGetedState();

            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // Fifth argument 1; the adapter also gets the presenter along with the list and its
            // size.
            HomeCouponsAdapter adapter=new HomeCouponsAdapter(activity,coupons,layoutHelper,coupons.size(),1,presenter);
            adapters.add(adapter);

        }else if(type==1){
            ViewUtils.setViewVisibility(mLl,View.VISIBLE);
            coupons.clear();
            adapters.clear();
        }
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Sets geted from getAccountCoupon alone: three coupons where only the second has an account
     * coupon become false, true, false.
     */
    private void updateGetedState(){
        for(int i=0;i<coupons.size();i++){
            if(coupons.get(i).getAccountCoupon()!=null){
                coupons.get(i).setGeted(true);
            }else{
                coupons.get(i).setGeted(false);
            }
        }
    }

    @Override
    public void onCouponReceived() {
        ToastUtils.showToast(getContext(),"领取成功");
        // No new request is made; rows redraw from the coupons list as it stands.
        delegateAdapter.notifyDataSetChanged();
    }

}
