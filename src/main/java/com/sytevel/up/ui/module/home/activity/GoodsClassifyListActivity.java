/*
 * Shows a paged goods list for a category type id or a search keyword, with sales or price
 * sorting, a price-range popup and new keyword searches through SearchActivity. Each action edits
 * the one shared SearchRequest and calls presenter.loadSearch. Replies arrive in showSearchResult,
 * which replaces the list on page 1, appends later pages and rebuilds the single GoodsListAdapter.
 * initPresenter reads typeId, keywords and isKeywordSearch, which initView fills from the Intent.
 * The page resets to 1 on refresh, sort, filter, new keywords and resume, rises on load-more and
 * falls back when a later page is empty.
 */
package com.sytevel.up.ui.module.home.activity;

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
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.request.SearchRequest;
import com.sytevel.lib_commom.api.newApi.response.SearchNameResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.filter.FilterListener;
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

public class GoodsClassifyListActivity extends BaseActivity<SearchPresenter, SearchNameApi>
        implements BaseDelegateAdapter.OnItemClickListener, FilterListener, SearchResultView, OnRefreshLoadMoreListener {

    @BindView(R.id.mRightIv)
    ImageView mRightIv;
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

    private DelegateAdapter delegateAdapter;

    /**
     * Category id from the Intent; 0 when the extra is absent.
     */
    private int typeId;
    /**
     * 0 sorts by sales ("PV") and 1 by price ("PRICE"); it decides whether a tap flips direction
     * or switches column.
     */
    public int sortMode = 0;
    /**
     * Holds the opposite of the request's asc flag: true means the next tap on the active column
     * switches to ascending.
     */
    private boolean ascending = true;
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Goods accumulated across loaded pages; the current GoodsListAdapter is built over this same
     * list.
     */
    private List<SearchResponse.ListBean> goods = new ArrayList<>();
    private FilterPopup priceFilter = null;
    private String keywords = "";
    /**
     * Page, sort, price bounds and type or keywords persist in this request between loads.
     */
    private SearchRequest request = null;

    private boolean isKeywordSearch = false;

    private int resumeCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_classify_list;
    }

    @Override
    public void initModel() {
        model = new SearchNameApi();
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this.getClass().getName(), this, model, this);

        request = new SearchRequest();
        request.setPage(1);
        // The page size of 15 must match the divisor in showSearchResult's page-count calculation.
        request.setPageSize(15);
        request.setAsc(false);
        request.setLowPrice(0);
        // Bounds of 0 and Integer.MAX_VALUE mean no price filter; onFilterChanged and
        // onActivityResult restore them.
        request.setHighPrice(Integer.MAX_VALUE);
        request.setOrderType("PV");
        // Depending on the launching Intent, either keywords or a type id is sent, not both.
        if (isKeywordSearch) {
            request.setKeywords(keywords);
        } else {
            request.setTypeId(typeId);
        }

        presenter.loadSearch(request, true, false);
    }

    @Override
    protected void onReload() {
        super.onReload();
        presenter.loadSearch(request, true, false);
    }

    @Override
    public void initView() {
        mRightIv.setImageResource(R.mipmap.ic_home_search);

        // These extras must be read before initPresenter builds the request.
        typeId = getIntent().getIntExtra(ActivityLauncher.EXTRA_ID, 0);
        keywords = getIntent().getStringExtra(ActivityLauncher.EXTRA_KEYWORDS);
        isKeywordSearch = getIntent().getBooleanExtra(ActivityLauncher.EXTRA_IS_KEYWORD_SEARCH, false);
        setTitleText(keywords);

        initRecyclerView();
        priceFilter = new FilterPopup(this, this);
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableOverScrollDrag(false);
            mRefreshLayout.setEnableScrollContentWhenLoaded(true);
            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first restarts paging from page 1 and reloads, keeping the
        // current sort order and price bounds.
        if (resumeCount > 0) {
            request.setPage(1);
            presenter.loadSearch(request, true, false);
        }
        resumeCount++;
    }

    @OnClick({R.id.mBtn1, R.id.mBtn2, R.id.mBtn3, R.id.top_bar_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtn1:
                request.setOrderType("PV");
                request.setPage(1);
                // Tapping the active column flips its direction. Example from the start state
                // (sortMode 0, ascending true): a first tap on sales sends asc=true with the up
                // icon and sets ascending to false, and a second tap sends asc=false with the down
                // icon.
                if (sortMode == 0) {
                    if (ascending) {
                        ascending = false;
                        mSalesIv.setImageResource(R.mipmap.ic_up_price);
                        request.setAsc(true);
                        presenter.loadSearch(request, true, true);
                    } else {
                        ascending = true;
                        mSalesIv.setImageResource(R.mipmap.ic_down_price);
                        request.setAsc(false);
                        presenter.loadSearch(request, true, true);
                    }

                } else {
                    // On a switch from price to sales, sales is highlighted, the price arrow is
                    // hidden and sorting starts descending.
                    ViewUtils.setViewVisibility(mSalesIv, View.VISIBLE);
                    ViewUtils.setViewVisibility(mPriceIv, View.INVISIBLE);
                    mSales.setTextColor(getResources().getColor(R.color.c_101010));
                    mPrice.setTextColor(getResources().getColor(R.color.c_A4A4A4));
                    ascending = true;
                    mSalesIv.setImageResource(R.mipmap.ic_down_price);
                    request.setAsc(false);
                    presenter.loadSearch(request, true, true);
                }
                sortMode = 0;
                com.analytics.agent.AreaStatistics.onEvent(context, "goods_11");
                break;
            case R.id.mBtn2:
                request.setOrderType("PRICE");
                request.setPage(1);
                // The same toggle as for sales, applied to the price column with sortMode 1.
                if (sortMode == 1) {
                    if (ascending) {
                        ascending = false;
                        mPriceIv.setImageResource(R.mipmap.ic_up_price);
                        request.setAsc(true);
                        presenter.loadSearch(request, true, true);
                    } else {
                        ascending = true;
                        mPriceIv.setImageResource(R.mipmap.ic_down_price);
                        request.setAsc(false);
                        presenter.loadSearch(request, true, true);
                    }
                } else {
                    ViewUtils.setViewVisibility(mPriceIv, View.VISIBLE);
                    ViewUtils.setViewVisibility(mSalesIv, View.INVISIBLE);
                    mPrice.setTextColor(getResources().getColor(R.color.c_101010));
                    mSales.setTextColor(getResources().getColor(R.color.c_A4A4A4));
                    ascending = true;
                    mPriceIv.setImageResource(R.mipmap.ic_down_price);
                    request.setAsc(false);
                    presenter.loadSearch(request, true, true);
                }
                sortMode = 1;
                com.analytics.agent.AreaStatistics.onEvent(context, "goods_12");
                break;
            case R.id.mBtn3:
                // The popup reports its bounds back through onFilterChanged.
                priceFilter.show();
                com.analytics.agent.AreaStatistics.onEvent(context, "goods_13");
                break;
            case R.id.top_bar_right_btn:
                // Request code 100 is matched in onActivityResult.
                ActivityLauncher.startForResult(this, SearchActivity.class, "1", 100);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 100:
                    if (resultCode == RESULT_OK) {
                        // A keyword search drops the type filter and resets the price range, but
                        // keeps the current sort column and direction.
                        keywords = data.getStringExtra("kewWords");
                        request.setPage(1);
                        request.setKeywords(keywords);
                        request.setTypeId(null);
                        request.setLowPrice(0);
                        request.setHighPrice(Integer.MAX_VALUE);
                        setTitleText(keywords);
                        isKeywordSearch = true;
                        presenter.loadSearch(request, true, true);
                    }
                    break;
            }
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);
        mRecyclerView.setLayoutManager(virtualLayoutManager);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page. showSearchResult appends it, or lowers the page number again if
        // the page is empty.
        request.setPage(request.getPage() + 1);
        presenter.loadSearch(request, false, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        request.setPage(1);
        presenter.loadSearch(request, false, false);
    }

    @Override
    public void onItemClick2(int position, Object data) {
        SearchResponse.ListBean goods = (SearchResponse.ListBean) data;
        context.startActivity(new Intent(context, CommonGoodsDetealActivity.class).putExtra(ActivityLauncher.EXTRA_ID, goods.getId()));
    }

    @Override
    public void showSearchResult(SearchResponse response) {
        if (response != null) {
            if (response.getList() != null && response.getList().size() > 0) {
                // Page 1 replaces the list and later pages append. Either way, a new
                // GoodsListAdapter over the whole goods list replaces the previous one.
                if (request.getPage() == 1) {
                    goods.clear();
                    goods.addAll(response.getList());
                    if (adapters.size() > 0)
                        adapters.clear();
                } else {
                    goods.addAll(response.getList());
                    adapters.clear();
                }

                LinearLayoutHelper helper = new LinearLayoutHelper();
                GoodsListAdapter goodsListAdapter = new GoodsListAdapter(context, goods, helper, goods.size());
                goodsListAdapter.setItemClickListener(this);
                adapters.add(goodsListAdapter);
                delegateAdapter.setAdapters(adapters);
                delegateAdapter.notifyDataSetChanged();
            } else {
                // An empty later page lowers the page number again, so the next load-more asks for
                // the same page; an empty first page clears the list.
                if (request.getPage() > 1) {
                    request.setPage(request.getPage() - 1);
                } else {
                    goods.clear();
                    adapters.clear();
                    delegateAdapter.setAdapters(adapters);
                    delegateAdapter.notifyDataSetChanged();
                }
            }
            int current = response.getCurrent();
            // Rounds total / 15 up. Example: a total of 31 gives 2 + 1 = 3 pages, so load-more
            // stops once current reaches 3; a total of 30 gives exactly 2.
            int pageCount = (response.getTotal() / 15) + (response.getTotal() % 15 == 0 ? 0 : 1);
            if (current >= pageCount) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.setEnableAutoLoadMore(false);
                }
            }
        }
    }

    @Override
    public void showSearchNames(SearchNameResponse response) {

    }

    @Override
    public void showSearchEmpty() {
        // Called when the presenter reports an empty result; stops the refresh and load-more
        // animations.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFilterChanged(List<Object> datas, String minPrice, String maxPrice) {
        LogUtils.logError("minPrice", minPrice + "............." + maxPrice);
        // Each bound is multiplied by 100, so "50" becomes 5000. An empty field resets to the open
        // bound, and unparsable text leaves the previous bound unchanged.
        if (!StringUtils2.isEmpty(minPrice)) {
            try {
                request.setLowPrice(Integer.parseInt(minPrice) * 100);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            request.setLowPrice(0);
        }
        if (!StringUtils2.isEmpty(maxPrice)) {
            try {
                request.setHighPrice(Integer.parseInt(maxPrice) * 100);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            request.setHighPrice(Integer.MAX_VALUE);
        }
        // A new filter restarts paging from the first page.
        request.setPage(1);
        presenter.loadSearch(request, true, false);
    }

    @Override
    public void onPopupClicked() {

    }
}
