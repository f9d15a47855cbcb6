/*
 * Shows a product's evaluations in a paged, pull-to-refresh list. initData reads the product id
 * and configures the refresh layout and recycler view. initListener builds the presenter and a
 * page-1, 20-item request, then starts the first load. Refresh and load-more move the shared
 * request's page and query the presenter again. Results come back through showGoodsEvaluation,
 * which merges them into one growing list, or through showEvaluationEmpty, which stops the refresh
 * indicators.
 */
package com.sytevel.up.ui.module.home.fragment.groupbuy;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.request.GoodsEvaluationRequest;
import com.sytevel.lib_commom.api.newApi.response.GoodsEvaluationResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.adapter.EvaluationAdapter;
import com.sytevel.up.ui.module.home.contract.GoodsEvaluationView;
import com.sytevel.up.ui.module.home.presenter.GoodsEvaluationPresenter;
import com.sytevel.up.ui.module.home.remote.GoodsEvaluationApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GroupBuyFragment_3 extends BaseFragment<GoodsEvaluationPresenter,GoodsEvaluationApi> implements GoodsEvaluationView,com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshView;
    /**
     * Holds at most one adapter, because showGoodsEvaluation clears it before adding a fresh one.
     */
    private List<DelegateAdapter.Adapter> adapters13 = new LinkedList<>();
    private DelegateAdapter adapter;
    private List<GoodsEvaluationResponse.ListBean> evaluations=new ArrayList<>();
    /**
     * One request object is shared by the first load, retry, refresh and load-more, and its page
     * number is the paging state.
     */
    private GoodsEvaluationRequest request = null;
    private int productId=0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_buy_fragment_3;
    }

    @Override
    public void initView() {
        model=new GoodsEvaluationApi();
    }

    @Override
    public void initListener() {
        presenter = new GoodsEvaluationPresenter(getClass().getName(), getActivity(), model, this);
        request = new GoodsEvaluationRequest();
        // The request copies productId's value at this point; a later assignment to the field does
        // not reach it.
        request.setProductId(productId);
        request.setPage(1);
        request.setPageSize(20);
        presenter.loadEvaluations(request,true);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        presenter.loadEvaluations(request,true);
    }

    @Override
    protected void initData() {
        AreaStatistics.onEvent(activity,"goods_2");
        productId= getArguments().getInt(ActivityLauncher.PRODUCT_ID, 0);
        mRefreshView.setEnableOverScrollDrag(false);
        mRefreshView.setEnableScrollContentWhenLoaded(true);
        mRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshView.setEnableAutoLoadMore(true);
        mRefreshView.setOnRefreshLoadMoreListener(this);// 刷新监听
        initRecyclerView();
    }

    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);

        // Keeps up to 10 scrapped views of view type 0 for reuse.
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    // Loads the next page of evaluations.
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // If this page comes back empty, showGoodsEvaluation steps the page back, so the next
        // load-more asks for the same page again.
        request.setPage(request.getPage()+1);
        presenter.loadEvaluations(request,false);
    }

    // Reloads evaluations from the first page.
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        request.setPage(1);
        presenter.loadEvaluations(request,false);
    }

    @Override
    public void showGoodsEvaluation(GoodsEvaluationResponse result) {
        if (result!=null){
            // Example: page 1 with 20 results replaces the list; page 2 with 20 more grows it to
            // 40, and a new adapter covering all 40 replaces the previous one.
            if (result.getList().size()>0){
                if (request.getPage()==1){
                    evaluations.clear();
                }
                adapters13.clear();
                evaluations.addAll(result.getList());
                LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
                EvaluationAdapter evaluationAdapter=new EvaluationAdapter(getActivity(),evaluations, layoutHelper, evaluations.size());
                adapters13.add(evaluationAdapter);
                adapter.setAdapters(adapters13);
            }else {
                // An empty page 3 resets the request to page 2, so the page number names the last
                // page that returned data; an empty page 1 stays at 1.
                if (request.getPage()>1){
                    request.setPage(request.getPage() - 1);
                }
            }
            // When the server reports the current page as the last, load-more closes with the
            // no-more-data footer and auto-loading stops. This check also runs when the page was
            // empty.
            if (result.getCurrent()==result.getTotal()){
                mRefreshView.finishLoadMoreWithNoMoreData();
                mRefreshView.setEnableAutoLoadMore(false);
            }
        }else {
            hideStatus();
        }
    }

    @Override
    public void showEvaluationEmpty() {
        // The null check covers a call that arrives after the views are unbound.
        if (mRefreshView!=null){
            mRefreshView.finishLoadMore();
            mRefreshView.finishRefresh();
        }
    }
}
