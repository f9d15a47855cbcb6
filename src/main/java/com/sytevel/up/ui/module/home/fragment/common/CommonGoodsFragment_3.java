/*
 * Shows paged reviews for a product in a pull-to-refresh list. initListener sends the first
 * request, page 1 of 20, for the productId read in initData, so initData has to run first. Refresh
 * resets the page to 1 and load-more advances it, and both reuse one request object. Each result
 * is merged into evaluations, and the list is rebuilt from one adapter over all of them. Loading
 * ends with no more data once the reported current page equals the total.
 */
package com.sytevel.up.ui.module.home.fragment.common;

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
import com.sytevel.up.ui.module.home.remote.GoodsEvaluationApi;
import com.sytevel.up.ui.module.home.adapter.EvaluationAdapter;
import com.sytevel.up.ui.module.home.contract.GoodsEvaluationView;
import com.sytevel.up.ui.module.home.presenter.GoodsEvaluationPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CommonGoodsFragment_3 extends BaseFragment<GoodsEvaluationPresenter, GoodsEvaluationApi> implements GoodsEvaluationView, com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshView;
    /**
     * Holds at most one adapter; it is cleared before each rebuild.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Every review loaded so far across pages, in arrival order.
     */
    private List<GoodsEvaluationResponse.ListBean> evaluations = new ArrayList<>();
    /**
     * The single request object whose page number is changed by refresh, by load-more and by empty
     * results.
     */
    private GoodsEvaluationRequest evaluationRequest = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_goods_fragment_3;
    }

    @Override
    public void initView() {
        model = new GoodsEvaluationApi();
    }

    @Override
    public void initListener() {
        presenter = new GoodsEvaluationPresenter(getClass().getName(), getActivity(), model, this);

        evaluationRequest = new GoodsEvaluationRequest();
        evaluationRequest.setProductId(productId);
        evaluationRequest.setPage(1);
        evaluationRequest.setPageSize(20);
        // The first load and retries pass true, while refresh and load-more pass false.
        presenter.loadEvaluations(evaluationRequest, true);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        presenter.loadEvaluations(evaluationRequest, true);
    }


    private int productId = 0;
    private DelegateAdapter delegateAdapter;

    @Override
    protected void initData() {
        AreaStatistics.onEvent(activity, "goods_2");
        productId = getArguments().getInt(ActivityLauncher.EXTRA_KEY, 0);
        mRefreshView.setEnableOverScrollDrag(false);
        mRefreshView.setEnableScrollContentWhenLoaded(true);
        // Load-more is allowed even when the content does not fill the screen, so a short first
        // page can lead straight to the next page.
        mRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshView.setEnableAutoLoadMore(true);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        //设置适配器
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(virtualLayoutManager);
    }

    // 加载下一页
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is increased before the request, so an empty result has to roll it back in
        // showGoodsEvaluation for that page to be retried.
        evaluationRequest.setPage(evaluationRequest.getPage() + 1);
        presenter.loadEvaluations(evaluationRequest, false);
    }

    // 从第一页重新加载
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes showGoodsEvaluation clear the old reviews when the result
        // arrives.
        evaluationRequest.setPage(1);
        presenter.loadEvaluations(evaluationRequest, false);
    }


    @Override
    public void showGoodsEvaluation(GoodsEvaluationResponse response) {
        if (response != null) {
            if (response.getList().size() > 0) {
                // Page 1 replaces the stored reviews; later pages are appended.
                if (evaluationRequest.getPage() == 1) {
                    evaluations.clear();
                }
                adapters.clear();
                evaluations.addAll(response.getList());
                LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
                // A new adapter over the full list replaces the old one, so each page rebuilds the
                // whole list.
                EvaluationAdapter adapter = new EvaluationAdapter(getActivity(), evaluations, layoutHelper, evaluations.size());
                adapters.add(adapter);
                delegateAdapter.setAdapters(adapters);
            } else if (evaluationRequest.getPage() > 1) {
                // An empty later page rolls the page back: if page 3 comes back empty, the request
                // returns to 2, and the next load-more asks for 3 again.
                evaluationRequest.setPage(evaluationRequest.getPage() - 1);
            }
            // When current equals total, the footer shows no more data and auto load-more stops;
            // refresh does not turn it back on here.
            if (response.getCurrent() == response.getTotal()) {
                mRefreshView.finishLoadMoreWithNoMoreData();
                mRefreshView.setEnableAutoLoadMore(false);
            }
        } else {
            // A null response only hides the status view.
            hideStatus();
        }
    }

    @Override
    public void showEvaluationEmpty() {
        if (mRefreshView != null) {
            // Ends both the load-more and the refresh indicators, guarded in case the view is
            // already unbound.
            mRefreshView.finishLoadMore();
            mRefreshView.finishRefresh();
        }
    }
}
