/*
 * Searches one shop's goods as the user types, and shows either the saved keyword history or a
 * two-column result grid inside the SearchView. The SearchView reports typing, Enter and scan
 * events through SearchListener, and the history header reports tag taps; typing or tapping a tag
 * fills the reused searchRequest and asks ShopPresenter to search, which answers through
 * showSearchResult. The history and the results share the adapters list, which is cleared before
 * it is rebuilt and passed to mSearchView.setAdapters. Enter does not call the presenter itself:
 * it writes the keyword into the box, saves it to history and hides the keyboard. The other
 * ShopView callbacks are empty here.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import android.text.Editable;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopInfoResponse;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodSearchRequest;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopClassifyListResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsListResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.up.R;
import com.sytevel.up.manager.AppActivityManager;
import com.sytevel.up.ui.module.home.activity.CommonGoodsDetealActivity;
import com.sytevel.up.ui.module.home.adapter.SearchHeadAdapter;
import com.sytevel.up.ui.module.shopcar.adapter.ShopGoodsSearchListAdapter;
import com.sytevel.up.ui.module.shopcar.model.ShopGoodsApi;
import com.sytevel.up.ui.module.shopcar.presenter.ShopPresenter;
import com.sytevel.up.ui.module.shopcar.view.ShopView;
import com.sytevel.up.weight.DoubleButtonDialog;
import com.sytevel.up.weight.search.SearchListener;
import com.sytevel.up.weight.search.SearchView;
import com.sytevel.lib_utils.ToastUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.LinkedList;
import java.util.List;

public class SearchShopGoodsActivity extends BaseActivity<ShopPresenter, ShopGoodsApi> implements SearchHeadAdapter.OnSearchHeadListener, ShopView, SearchListener {

    @BindView(R.id.mSearchView)
    SearchView mSearchView;
    /**
     * Is -1 when the launching intent carries no KEY_ID; every search request sends it unchanged.
     */
    private int shopId;
    /**
     * Holds at most one adapter at a time, either the history header or the results grid, because
     * every rebuild starts from an empty list.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private SearchHeadAdapter historyAdapter = null;
    private List<String> historyKeywords;
    /**
     * Created on the first search and then reused, so each search overwrites page, size, shop and
     * keywords on the same object.
     */
    private ShopGoodSearchRequest searchRequest = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initModel() {
        model = new ShopGoodsApi();
    }

    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(getClass().getName(), context, model, this);
    }

    @Override
    public void initView() {
        //强制打开软键盘
        showKeyboard(this, mSearchView.getEditext());
        shopId = getIntent().getIntExtra(ActivityLauncher.KEY_ID, -1);
        mSearchView.setOnSearchListener(this);
        refreshHistory();
    }

    /**
     * Only appends to adapters, so callers clear the list first. With no saved words it adds
     * nothing, and setAdapters receives whatever the list holds, which after a clear is empty and
     * blanks the view.
     */
    private void refreshHistory() {
        //设置历史显示
        historyKeywords = AppActivityManager.getInstance().getSearchWords();
        if (null != historyKeywords && historyKeywords.size() > 0) {
            historyAdapter = new SearchHeadAdapter(context, new SingleLayoutHelper(), "历史搜索", historyKeywords, true);
            historyAdapter.setListener(this);
            if (null != adapters) {
                adapters.add(historyAdapter);
            }
        }
        if (null != mSearchView) {
            mSearchView.setAdapters(adapters);
        }
    }

    // !!!绑定SearchView扫码事件处理
    @Override
    public void onScanClicked() {
        // Scanning is not handled on this screen; the event just closes it.
        finish();
        hideSoftInput();
    }

    // !!!绑定SearchView回车搜索事件处理
    @Override
    public void onSearch(String keywords) {
        // Blank or whitespace-only input stops here with a toast and is not saved.
        if (keywords.trim().length() <= 0) {
            hideSoftInput();
            ToastUtils.showToast(context, "请输入搜索内容");
            return;
        }
        if (null != mSearchView) {
            mSearchView.setEditextContent(keywords);
        }
        saveKeyword(keywords);//记录搜索历史
        hideSoftInput();
    }

    // !!!绑定SearchView实时搜索事件处理(输入框text改变事件)
    @Override
    public void onTextChanged(Editable s) {
        // Each non-blank change asks for page 1 with up to 100 items. For example, typing three
        // characters sends three requests, each carrying the full text so far.
        if (s.toString().trim().length() > 0) {
            if (null != presenter) {
                if (null == searchRequest) {
                    searchRequest = new ShopGoodSearchRequest();
                }
                searchRequest.setPage(1);
                searchRequest.setPageSize(100);
                searchRequest.setShopId(shopId);
                searchRequest.setKeywords(s.toString());
                presenter.searchGoods(searchRequest);
            }
        } else {
            // Emptying the box drops any results and falls back to the history header.
            adapters.clear();
            //重新加载历史记录
            refreshHistory();
        }
    }

    // !!!保存搜索关键字
    public void saveKeyword(String keyword) {
        AppActivityManager.getInstance().addSearchWord(keyword);
    }

    // !!!点击历史记录直接搜索
    @Override
    public void onTagSelected(int position) {
        // position indexes historyKeywords, the same list the header was built from, so each tag
        // maps to its word. Tapping a tag searches without saving the word again.
        if (null != historyKeywords && historyKeywords.size() > 0) {
            //发起搜索请求
            if (null != presenter) {
                if (null == searchRequest) {
                    searchRequest = new ShopGoodSearchRequest();
                }
                searchRequest.setPage(1);
                searchRequest.setPageSize(100);
                searchRequest.setShopId(shopId);
                searchRequest.setKeywords(historyKeywords.get(position).toString());
                presenter.searchGoods(searchRequest);
            }
            hideSoftInput();
        }
    }

    /**
     * Kept in a field so that both button listeners can dismiss the dialog they belong to.
     */
    private DoubleButtonDialog clearDialog = null;

    @Override
    public void onClear() {
        clearDialog = new DoubleButtonDialog.Builder(context).setMessage("该操作将清空你的所有搜索记录 你可以重新输入关键字" +
                "进行搜索").setTitle("确认清空历史搜索吗？").setSureButton("确定", new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both the screen and the stored words, then rebuilds the history from the
                // store that was just cleared.
                clearDialog.dismiss();
                if (null != adapters) {
                    adapters.clear();
                }
                AppActivityManager.getInstance().clearSearchWords();
                refreshHistory();
            }
        }).setCloseButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDialog.dismiss();
            }
        }).create();
        clearDialog.show();
    }

    @Override
    public void showShopInfo(ShopInfoResponse response) {

    }

    @Override
    public void showGoodsList(List<ShopGoodsListResponse.ListBean> list, int total) {

    }

    @Override
    public void showClassifyList(List<ShopClassifyListResponse.ListBean> list, int total) {

    }

    @Override
    public void showSearchResult(SearchResponse response) {
        // Null or empty results leave the view unchanged, so the history or earlier results stay
        // on screen.
        if (null != response && null != response.getList() && response.getList().size() > 0) {
            // Two columns with a 20-unit horizontal gap, and a 30-unit vertical gap and side
            // margins; AutoUtils scales these design units to the screen width.
            GridLayoutHelper mLayoutHelper_v = new GridLayoutHelper(2);
            mLayoutHelper_v.setAutoExpand(false);
            int bannerMargin = AutoUtils.getPercentWidthSize(20);
            int vGap = AutoUtils.getPercentWidthSize(30);
            mLayoutHelper_v.setHGap(bannerMargin);
            mLayoutHelper_v.setVGap(vGap);
            mLayoutHelper_v.setMarginRight(vGap);
            mLayoutHelper_v.setMarginLeft(vGap);
            mLayoutHelper_v.setMarginTop(bannerMargin);
            ShopGoodsSearchListAdapter mAdapter = new ShopGoodsSearchListAdapter(this, response.getList(), mLayoutHelper_v);
            adapters.add(mAdapter);
            mAdapter.setItemClickListener(new BaseDelegateAdapter.OnItemClickListener<SearchResponse.ListBean>() {
                @Override
                public void onItemClick2(int position, SearchResponse.ListBean bean) {
                    // Opens the goods detail for the tapped item's id and closes the search
                    // screen.
                    ActivityLauncher.start(SearchShopGoodsActivity.this.context, CommonGoodsDetealActivity.class, bean.getId());
                    SearchShopGoodsActivity.this.finish();
                    SearchShopGoodsActivity.this.hideSoftInput();
                }
            });
            // Clearing and then re-adding leaves the results grid as the only adapter, replacing
            // the history or older results.
            if (null != adapters) {
                adapters.clear();
                adapters.add(mAdapter);
            }
            if (null != mSearchView && mSearchView != null) {
                mSearchView.setAdapters(adapters);
            }
        }
    }

    @Override
    public void showFollowState(Boolean isFollow, ShopInfoResponse response) {

    }

    @Override
    public void onShopLoadFailed() {

    }

    @Override
    public void showChatShop(ChatShopResponse response) {

    }

    @Override
    public void showShopMessage(String msg) {

    }

    @Override
    public void showShopCoupons(CouponsResponse response, boolean isRefresh) {

    }

    @Override
    public void onShopRefresh() {

    }
}
