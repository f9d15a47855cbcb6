/*
 * Shows a paged list of "Stars" entries in a RecyclerView built on a vlayout DelegateAdapter, with
 * pull-to-refresh and load-more from a SmartRefreshLayout. initView creates the repository, and
 * initData builds one shared request at page 1 with 10 items per page and asks the presenter for
 * the first load. initListener sets up the refresh view and the list, and shows any cached first
 * page from DbCache. Results come back through showStartList, which merges them into contents and
 * rebuilds the FoundThreeAdapter. onRefresh and onLoadMore move the request's page before asking
 * again, so that request object carries the current page across all calls.
 */
package com.sytevel.up.ui.module.found.frament;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.analytics.agent.AreaStatistics;
import com.greendao.dblib.DbCache;
import com.sytevel.lib_base.base.ViewPagerBaseFragment;
import com.sytevel.lib_commom.api.sytevel.goods.request.FoundListRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListStartResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.found.adapter.FoundThreeAdapter;
import com.sytevel.up.ui.module.found.api.FoundListRepository;
import com.sytevel.up.ui.module.found.presenter.FoundListPresenter;
import com.sytevel.up.ui.module.found.view.FoundListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FoundThreeFragment extends ViewPagerBaseFragment<FoundListPresenter, FoundListRepository> implements FoundListView, OnRefreshLoadMoreListener {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshView;

    /**
     * Sub-adapter list handed to delegateAdapter6; showStartList clears it before a rebuild, so a
     * new FoundThreeAdapter replaces the previous one instead of stacking on it.
     */
    private List<DelegateAdapter.Adapter> adapters6 = new LinkedList<>();
    private DelegateAdapter delegateAdapter6;

    private FoundListRequest request = null;
    /**
     * Every item loaded so far across pages; each new adapter reads this same list, and its size
     * is compared with the server total to stop load-more.
     */
    private List<FoundListStartResponse.ContentBean> contents = new ArrayList<>();
    private FoundThreeAdapter adapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_found_one;
    }

    @Override
    public void initView() {
        // The repository created here is the one initData passes into the presenter.
        model = new FoundListRepository();
    }

    @Override
    public void initData() {
        presenter = new FoundListPresenter(getClass().getName(), getActivity(), model, this);
        request = new FoundListRequest();
        // The page number starts at 1 and is later moved by onRefresh, onLoadMore and the
        // empty-page rollback in showStartList.
        request.setPage(1);
        request.setPageSize(10);
        request.setType("Stars");
        presenter.loadStartList(request, true);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retries with the same request object, so it fetches whatever page the request currently
        // holds.
        presenter.loadStartList(request, true);
    }

    @Override
    protected void initListener() {
        AreaStatistics.onEvent(activity, "find_3");
        mRefreshView.setEnableOverScrollDrag(false);
        mRefreshView.setEnableScrollContentWhenLoaded(true);
        // Load-more is allowed even when the first page does not fill the screen, and it starts
        // automatically when the list end is reached.
        mRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshView.setEnableAutoLoadMore(true);
        mRefreshView.setOnRefreshLoadMoreListener(this);

        initRecyclerView();
        // The first page cached by showStartList is shown before the network result arrives, so
        // the list is not empty while loading.
        FoundListStartResponse response = DbCache.getFoundListStart();
        if(response != null && response.getContent() != null && response.getContent().size() > 0) {
            contents.addAll(response.getContent());
            addFoundThreeAdapter();
        }
    }

    private void initRecyclerView() {
        //创建VirtualLayoutManager对象
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecycleView.setRecycledViewPool(viewPool);
        // View type 0 keeps up to 10 recycled holders in this pool.
        viewPool.setMaxRecycledViews(0, 10);

        //创建DelegateAdapter对象
        delegateAdapter6 = new DelegateAdapter(layoutManager, false);

        mRecycleView.setAdapter(delegateAdapter6);

        mRecycleView.setNestedScrollingEnabled(false);

        mRecycleView.setLayoutManager(layoutManager);
    }

    @Override
    public void showList(FoundListResponse datas) {

    }

    @Override
    public void showStartList(FoundListStartResponse datas) {
        // A null response skips all list and page updates and only calls hideStatus.
        if(datas != null) {
            // Only page 1 is cached, which matches what initListener reads back.
            if (request.getPage() == 1) {
                DbCache.saveFoundStartList(datas);
            }
            if (datas != null && datas.getContent() != null && datas.getContent().size() > 0) {
                if (request.getPage() == 1) {
                    contents.clear();
                }
                adapters6.clear();
                contents.addAll(datas.getContent());
                addFoundThreeAdapter();
            } else {
                // An empty page past the first undoes the increment from onLoadMore; for example,
                // a request at page 3 that returns nothing goes back to 2, so the next load-more
                // asks for page 3 again.
                if (request.getPage() > 1) {
                    request.setPage(request.getPage() - 1);
                } else {
                    // An empty first page clears the list and rebuilds the adapter over the empty
                    // list.
                    contents.clear();
                    adapters6.clear();
                    addFoundThreeAdapter();
                }
            }
            // When the loaded element count reaches the total, i is called on the refresh
            // view.
            if (contents.size() >= datas.getTotalElements()) {
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        } else {
            hideStatus();
        }
    }

    private void addFoundThreeAdapter() {
        LinearLayoutHelper layoutHelper6 = new LinearLayoutHelper();
        // A fresh adapter and LinearLayoutHelper are made on each call, sharing the contents list,
        // with the list's current size passed as the last argument.
        adapter = new FoundThreeAdapter(activity, contents, layoutHelper6, contents.size());
        adapters6.add(adapter);
        delegateAdapter6.setAdapters(adapters6);
        // setAdapters replaces the sub-adapter set, and notifyDataSetChanged redraws the whole
        // list.
        delegateAdapter6.notifyDataSetChanged();
    }

    @Override
    public void showLike(Boolean liked, int position) {

    }

    @Override
    public void showShare(String result, FoundListResponse.ContentBean bean) {

    }

    @Override
    public void tryLazyLoad() {
        // The null check covers calls made before the views are bound; it ends both the refresh
        // and the load-more animations.
        if (mRefreshView != null) {
            mRefreshView.finishLoadMore();
            mRefreshView.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves the shared request to the next page before loading.
        int page = request.getPage() + 1;
        request.setPage(page);
        presenter.loadStartList(request, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts from page 1, so showStartList clears contents and caches the new first
        // page.
        request.setPage(1);
        presenter.loadStartList(request, false);
    }
}
