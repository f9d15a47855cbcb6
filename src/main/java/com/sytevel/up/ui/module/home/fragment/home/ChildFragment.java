/*
 * Loads the subcategories of one parent category and then a goods search in that category. It
 * shows them as a category block above a two-column staggered goods grid, with pull-to-refresh and
 * load-more. initData reads the category id and name from the arguments, sets up the refresh
 * layout and builds the RecyclerView's DelegateAdapter. initPresenter requests the categories, and
 * showRightCategories builds the category adapter and starts the first search. Each search result
 * rebuilds the adapter list from the shared goodsItems list. The refresh and load-more callbacks
 * move searchRequest's page and start new searches.
 */
package com.sytevel.up.ui.module.home.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.request.RightCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.lib_commom.api.newApi.request.SearchRequest;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.home.remote.SearchApi;
import com.sytevel.up.ui.module.home.adapter.MainCategoryGoodsAdapter;
import com.sytevel.up.ui.module.home.adapter.main.MainCategoryAdapter;
import com.sytevel.up.ui.module.home.contract.CategorySearchView;
import com.sytevel.up.ui.module.home.presenter.CategorySearchPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 二级页面.
 */

public class ChildFragment extends BaseFragment<CategorySearchPresenter, SearchApi> implements CategorySearchView, OnRefreshLoadMoreListener {

    /**
     * Category id from the arguments. It is sent as the parent id of the category request and as
     * the type id of the goods search.
     */
    private int parentId;
    private String categoryName;
    private DelegateAdapter childDelegateAdapter;
    private List<DelegateAdapter.Adapter> childAdapters = new LinkedList<>();
    /**
     * Holds at most ten entries: up to nine real subcategories, plus one appended entry when more
     * exist.
     */
    private List<RightCategoryResponse.ListBean.ChildrenBean> categoryItems = new ArrayList<>();
    private List<SearchResponse.ListBean> goodsItems = new ArrayList<>();
    private RightCategoryRequest rightCategoryRequest = null;
    private SearchRequest searchRequest = null;
    private MainCategoryGoodsAdapter goodsAdapter = null;
    private MainCategoryAdapter categoryAdapter = null;
    /**
     * Only sets the first page of searchRequest when it is built. Later paging changes the
     * request's own page, never this field.
     */
    private int page = 1;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child;
    }

    @Override
    public void initModel() {
        model = new SearchApi();
    }

    @Override
    public void initPresenter() {
        // Starts the category load as soon as the presenter exists. The request copies parentId at
        // this moment, so the id is the argument value only if initData has already run.
        presenter = new CategorySearchPresenter(getActivity().getClass().getName(), activity, model, this);
        rightCategoryRequest = new RightCategoryRequest();
        rightCategoryRequest.setParentId(parentId);
        presenter.loadCategoryGoods(rightCategoryRequest, true);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        if (presenter != null) {
            // Repeats the same category request, which still holds the parentId it was built with.
            presenter.loadCategoryGoods(rightCategoryRequest, true);
        }
    }

    @Override
    protected void initData() {
        Bundle data = getArguments();
        if (data != null) {
            parentId = data.getInt(ActivityLauncher.EXTRA_ID);
            categoryName = data.getString(ActivityLauncher.EXTRA_NAME);
        }
        mRefreshLayout.setEnableOverScrollDrag(false);
        // Load-more is allowed even when the list does not fill the screen and fires
        // automatically. The final search result turns auto load-more off again.
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        initRecyclerView();
    }

    public void initRecyclerView() {
        if (mRecyclerView != null) {
            final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);
            final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            mRecyclerView.setRecycledViewPool(viewPool);
            // Keeps up to 10 recycled views of view type 0 in the pool.
            viewPool.setMaxRecycledViews(0, 10);
            childDelegateAdapter = new DelegateAdapter(layoutManager, false);
            mRecyclerView.setAdapter(childDelegateAdapter);
        }
    }

    @Override
    public void showRightCategories(RightCategoryResponse data) {
        // Copies children across all top-level entries until nine are taken. If a tenth child is
        // reached, it appends the extra entry with id -999 and label "查看全部" and stops. Example: 4
        // + 7 children gives 4, then 5 more, then the extra entry, for a size of 10. With 9 or
        // fewer children in total, no extra entry is added.
        if (data != null && data.getList().size() > 0) {
            for (int i = 0; i < data.getList().size(); i++) {
                for (int j = 0; j < data.getList().get(i).getChildren().size(); j++) {
                    if (categoryItems.size() != 9) {
                        categoryItems.add(data.getList().get(i).getChildren().get(j));
                    } else {
                        RightCategoryResponse.ListBean.ChildrenBean moreBean = new RightCategoryResponse.ListBean.ChildrenBean();
                        moreBean.setId(-999);
                        moreBean.setName("查看全部");
                        categoryItems.add(moreBean);
                        break;
                    }
                }
                // Ends the outer loop once the extra entry has made the list 10 long.
                if (categoryItems.size() >= 10) break;
            }

            // searchRequest is created only here. The refresh and load-more callbacks use it, so
            // they do nothing until a non-empty category response has arrived.
            searchRequest = new SearchRequest();
            searchRequest.setPage(page);
            searchRequest.setPageSize(10);
            searchRequest.setAsc(false);
            searchRequest.setOrderType("PV");
            searchRequest.setTypeId(parentId);
            searchRequest.setLowPrice(0);
            searchRequest.setHighPrice(Integer.MAX_VALUE);
            searchRequest.setKeywords("");
            presenter.searchGoods(searchRequest, true, false);

            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            // The category adapter is only built here. It reaches the screen when showSearchResult
            // puts it in front of the goods adapter.
            categoryAdapter = new MainCategoryAdapter(activity, layoutHelper, categoryItems, parentId, categoryName);
        }
    }

    @Override
    public void showSearchResult(SearchResponse data) {
        if (data != null) {
            if (data.getList() != null && data.getList().size() > 0) {
                // Page 1, from the first load or a refresh, replaces the goods list. Any later
                // page is appended to it.
                if (searchRequest.getPage() == 1) {
                    goodsItems.clear();
                    goodsItems.addAll(data.getList());
                    if (childAdapters.size() > 0) childAdapters.clear();
                } else {
                    goodsItems.addAll(data.getList());
                    // On both paths the adapter list is emptied and rebuilt, so the
                    // DelegateAdapter gets a fresh category adapter plus a new goods adapter
                    // covering the whole list.
                    childAdapters.clear();
                }
                StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper(2);
                int space = AutoUtils.getPercentWidthSize(10);
                layoutHelper.setMargin(space, space, space, space);
                layoutHelper.setHGap(space);
                layoutHelper.setVGap(space);
                // Each setMargin call sets all four sides, so this second call, 20/30/20/30 in
                // scaled width units, replaces the uniform margin set two lines above.
                layoutHelper.setMargin(AutoUtils.getPercentWidthSize(20), AutoUtils.getPercentWidthSize(30), AutoUtils.getPercentWidthSize(20), AutoUtils.getPercentWidthSize(30));
                goodsAdapter = new MainCategoryGoodsAdapter(activity, goodsItems, layoutHelper, goodsItems.size());
                childAdapters.add(categoryAdapter);
                childAdapters.add(goodsAdapter);
                childDelegateAdapter.setAdapters(childAdapters);
            } else {
                // An empty later page undoes the increment from onLoadMore, so the next load-more
                // asks for the same page again. An empty first page leaves only the category block
                // on screen.
                if (searchRequest.getPage() > 1) {
                    searchRequest.setPage(searchRequest.getPage() - 1);
                } else {
                    goodsItems.clear();
                    childAdapters.clear();
                    childAdapters.add(categoryAdapter);
                    childDelegateAdapter.setAdapters(childAdapters);
                    childDelegateAdapter.notifyDataSetChanged();
                }
            }
            //数据全部加载完毕
            int page = data.getCurrent();
            // Rounds total / 10 up to a page count, matching the page size of 10. For example, 25
            // results give 2 + 1 = 3 pages, so a current page of 3 ends loading. This local page
            // hides the field.
            int totalPage = data.getTotal() / 10 + (data.getTotal() % 10 == 0 ? 0 : 1);
            if (page >= totalPage) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.setEnableAutoLoadMore(false);
                }
            }
        }
    }

    @Override
    public void showSearchEmpty() {
        if (mRefreshLayout != null) {
            // Stops both the load-more and the refresh animations.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (searchRequest == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        // The page is increased before the request is sent. showSearchResult lowers it again if
        // that page comes back empty.
        int currentPage = searchRequest.getPage() + 1;
        searchRequest.setPage(currentPage);
        presenter.searchGoods(searchRequest, false, false);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (searchRequest == null) {
            refreshLayout.finishRefresh();
            return;
        }
        // Going back to page 1 makes showSearchResult replace the goods list instead of appending
        // to it.
        searchRequest.setPage(1);
        presenter.searchGoods(searchRequest, false, false);
    }

}
