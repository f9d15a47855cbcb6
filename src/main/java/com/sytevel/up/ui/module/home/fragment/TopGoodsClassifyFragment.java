/*
 * Shows a paged product list for one top-level category that can be sorted by sales or price and
 * narrowed by a price-range popup. One SearchRequest is built in initListener and then changed in
 * place by the sort buttons, the filter callback and the refresh and load-more callbacks. Each of
 * these resets or advances the page and passes the request to SearchPresenter.loadSearch. Results
 * come back through showSearchResult, which keeps the accumulated goodsList and puts a freshly
 * built GoodsListAdapter into the vlayout DelegateAdapter. The request copies typeId only when
 * initListener runs, so the category must be read from the arguments before then.
 */
package com.sytevel.up.ui.module.home.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.request.SearchRequest;
import com.sytevel.lib_commom.api.newApi.response.SearchNameResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.filter.FilterListener;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.home.adapter.GoodsListAdapter;
import com.sytevel.up.ui.module.home.contract.SearchResultView;
import com.sytevel.up.ui.module.home.presenter.SearchPresenter;
import com.sytevel.up.ui.module.home.remote.SearchNameApi;
import com.sytevel.up.weight.FilterPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Describe: 顶级分类页（销量 价格 筛选）
 */
public class TopGoodsClassifyFragment extends BaseFragment<SearchPresenter, SearchNameApi> implements BaseDelegateAdapter.OnItemClickListener, FilterListener, SearchResultView, OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mSales)
    TextView mSales;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mSelect)
    TextView mSelect;
    @BindView(R.id.mSalesIv)
    ImageView mSalesIv;
    @BindView(R.id.mPriceIv)
    ImageView mPriceIv;
    /**
     * Root adapter of the RecyclerView; adapters10 holds the sub-adapters it renders, and
     * showSearchResult leaves at most one GoodsListAdapter in it.
     */
    private DelegateAdapter delegateAdapter10;
    /**
     * Category id from the arguments, or 0 when the key is absent.
     */
    private int typeId;
    /**
     * Active sort tab: 0 for sales (PV ordering), 1 for price.
     */
    public int sortTab = 0;
    /**
     * Direction that the next tap on the already active tab will request. True means that tap asks
     * for ascending order and shows the up arrow, and false means it asks for descending.
     * Switching tabs sets it back to true and requests descending first.
     */
    private boolean ascending = true;
    private List<DelegateAdapter.Adapter> adapters10 = new LinkedList<>();
    private List<SearchResponse.ListBean> goodsList = new ArrayList<>();
    private FilterPopup filterPopup = null;
    /**
     * Shared query state: page, sort, price bounds and category live here between calls, so every
     * load reuses and changes this one object.
     */
    private SearchRequest searchRequest = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_goods_classify;
    }

    @Override
    public void initView() {
        model = new SearchNameApi();
    }

    @Override
    public void initListener() {
        // The presenter is only created here, so no search call may happen before initListener has
        // run.
        presenter = new SearchPresenter(getActivity().getClass().getName(), activity, model, this);
        searchRequest = new SearchRequest();
        searchRequest.setPage(1);
        // Page size 15 is also the divisor in the last-page check in showSearchResult, so the two
        // must change together.
        searchRequest.setPageSize(15);
        searchRequest.setAsc(false);
        searchRequest.setLowPrice(0);
        // Default is sales order descending with no price bound, the same values onFilterChanged
        // restores when both price fields are empty.
        searchRequest.setHighPrice(Integer.MAX_VALUE);
        searchRequest.setOrderType("PV");
        searchRequest.setTypeId(typeId);
        presenter.loadSearch(searchRequest, true, false);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Re-sends the last request unchanged, including its current page, sort and price bounds.
        presenter.loadSearch(searchRequest,true,false);
    }

    @Override
    protected void initData() {
        // Arguments must have been set before this runs.
        typeId = getArguments().getInt(ActivityLauncher.EXTRA_KEY, 0);
        initRecyclerView();
        filterPopup = new FilterPopup(getActivity(), this);
        // Over-scroll dragging is off, and the list may keep scrolling to show items added by
        // load-more.
        mRefreshLayout.setEnableOverScrollDrag(false) ;
        mRefreshLayout.setEnableScrollContentWhenLoaded(true) ;
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @OnClick({R.id.mBtn1, R.id.mBtn2, R.id.mBtn3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sales tab: a repeat tap flips the direction, while a tap coming from the price tab
            // highlights sales and starts with descending. For example, from the price tab the
            // first tap asks for PV descending, the second for PV ascending, and the third for
            // descending again. Every tap resets the page to 1, so the list is replaced.
            case R.id.mBtn1:
                searchRequest.setOrderType("PV");
                searchRequest.setPage(1);
                if (sortTab == 0) {
                    if (ascending) {
                        ascending = false;
                        mSalesIv.setImageResource(R.mipmap.ic_up_price);
                        searchRequest.setAsc(true);
                        presenter.loadSearch(searchRequest, true, true);
                    } else {
                        ascending = true;
                        mSalesIv.setImageResource(R.mipmap.ic_down_price);
                        searchRequest.setAsc(false);
                        presenter.loadSearch(searchRequest, true, true);
                    }
                } else {
                    ViewUtils.setViewVisibility(mSalesIv, View.VISIBLE);
                    ViewUtils.setViewVisibility(mPriceIv, View.INVISIBLE);
                    mSales.setTextColor(getResources().getColor(R.color.c_101010));
                    mPrice.setTextColor(getResources().getColor(R.color.c_A4A4A4));
                    ascending = true;
                    mSalesIv.setImageResource(R.mipmap.ic_down_price);
                    searchRequest.setAsc(false);
                    presenter.loadSearch(searchRequest, true, true);
                }
                // Set only after the branch, because the checks above compare against the tab that
                // was active before this tap.
                sortTab = 0;

                com.analytics.agent.AreaStatistics.onEvent(activity,"goods_11");//商品列表-按销量
                break;
            // Price tab mirrors the sales tab, with PRICE ordering and the other arrow and colour
            // pair.
            case R.id.mBtn2:
                searchRequest.setOrderType("PRICE");
                searchRequest.setPage(1);
                if (sortTab == 1) {
                    if (ascending) {
                        ascending = false;
                        mPriceIv.setImageResource(R.mipmap.ic_up_price);
                        searchRequest.setAsc(true);
                        presenter.loadSearch(searchRequest, true, true);
                    } else {
                        ascending = true;
                        mPriceIv.setImageResource(R.mipmap.ic_down_price);
                        searchRequest.setAsc(false);
                        presenter.loadSearch(searchRequest, true, true);
                    }
                } else {
                    ViewUtils.setViewVisibility(mPriceIv, View.VISIBLE);
                    ViewUtils.setViewVisibility(mSalesIv, View.INVISIBLE);
                    mPrice.setTextColor(getResources().getColor(R.color.c_101010));
                    mSales.setTextColor(getResources().getColor(R.color.c_A4A4A4));
                    ascending = true;
                    mPriceIv.setImageResource(R.mipmap.ic_down_price);
                    searchRequest.setAsc(false);
                    presenter.loadSearch(searchRequest, true, true);
                }
                sortTab = 1;
                com.analytics.agent.AreaStatistics.onEvent(activity,"goods_12");//商品列表-按价格
                break;
            case R.id.mBtn3:
                // The chosen bounds come back through onFilterChanged.
                filterPopup.show();
                com.analytics.agent.AreaStatistics.onEvent(activity,"goods_13");//商品列表-筛选
                break;
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Caps the cached views of view type 0 at 10.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter10 = new DelegateAdapter(virtualLayoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter10);
        mRecyclerView.setLayoutManager(virtualLayoutManager);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page; showSearchResult moves it back if that page comes back empty.
        int currentPage = searchRequest.getPage();
        searchRequest.setPage(currentPage + 1);
        presenter.loadSearch(searchRequest, false, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from page 1 and keeps the current sort and price bounds.
        searchRequest.setPage(1);
        presenter.loadSearch(searchRequest, false, false);
    }

    @Override
    public void showSearchResult(SearchResponse data) {
        if (data != null) {
            if (data.getList() != null && data.getList().size() > 0) {
                // Page 1 replaces the list and later pages append to it. In both cases the old
                // sub-adapter is dropped and one new GoodsListAdapter over the whole goodsList is
                // installed, so the full list is rebound on every page.
                if (searchRequest.getPage() == 1) {
                    goodsList.clear();
                    goodsList.addAll(data.getList());
                    if (adapters10.size() > 0) {
                        adapters10.clear();
                    }
                } else {
                    goodsList.addAll(data.getList());
                    adapters10.clear();
                }
                LinearLayoutHelper linearLayoutHelper10 = new LinearLayoutHelper();
                GoodsListAdapter goodsListAdapter = new GoodsListAdapter(activity, goodsList, linearLayoutHelper10, goodsList.size());
                goodsListAdapter.setItemClickListener(this);
                adapters10.add(goodsListAdapter);
                delegateAdapter10.setAdapters(adapters10);
                delegateAdapter10.notifyDataSetChanged();
            } else {
                // An empty later page undoes the increment from onLoadMore, so the next load-more
                // asks for the same page again: at page 3 the request drops back to 2, and the
                // next call asks for 3. An empty first page clears the list.
                if (searchRequest.getPage() > 1) {
                    searchRequest.setPage(searchRequest.getPage() - 1);
                } else {
                    goodsList.clear();
                    adapters10.clear();
                    delegateAdapter10.setAdapters(adapters10);
                    delegateAdapter10.notifyDataSetChanged();
                }
            }

            int current = data.getCurrent();//当前页
            // Page count is the total divided by 15, rounded up. A total of 31 gives 2 + 1 = 3
            // pages, so loading stops once current reaches 3; a total of 0 gives 0 pages and stops
            // at once.
            int total = data.getTotal() / 15;
            if (current >= total + (data.getTotal() % 15 == 0 ? 0 : 1)) {
                // The binding's unbind nulls this field, so a result that arrives after that must
                // not touch it.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.setEnableAutoLoadMore(false);
                }
            }
        }

    }

    @Override
    public void showSearchNames(SearchNameResponse data) {
    }

    @Override
    public void showSearchEmpty() {
        // Ends both loading indicators, with the same null guard as above.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFilterChanged(List<Object> list, String minPrice, String maxPrice) {
        LogUtils.logError("minPrice", minPrice + "............." + maxPrice);
        // Prices are typed in whole units and sent in hundredths, so "25" becomes 2500. An empty
        // field removes that bound, and a non-numeric one prints the exception and leaves the
        // previous bound in place.
        if (!StringUtils2.isEmpty(minPrice)) {
            try {
                searchRequest.setLowPrice(Integer.parseInt(minPrice) * 100);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            searchRequest.setLowPrice(0);
        }
        if (!StringUtils2.isEmpty(maxPrice)) {
            try {
                searchRequest.setHighPrice(Integer.parseInt(maxPrice) * 100);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            searchRequest.setHighPrice(Integer.MAX_VALUE);
        }
        // A new filter always restarts from page 1.
        searchRequest.setPage(1);
        presenter.loadSearch(searchRequest, true, false);
    }

    @Override
    public void onPopupClicked() {

    }

    @Override
    public void onItemClick2(int position, Object object) {
        // Items of the goods adapter are SearchResponse.ListBean, and the detail screen receives
        // the item's id under EXTRA_KEY.
        SearchResponse.ListBean dataBean = (SearchResponse.ListBean) object;
        activity.startActivity(new Intent(activity, CommonGoodsDetealActivity.class).putExtra(ActivityLauncher.EXTRA_KEY, dataBean.getId()));
    }
}
