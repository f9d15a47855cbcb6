/*
 * Runs a shop search screen built on the same history-tag and adapter-list pattern as the keyword
 * search, but backed by AreaShopPresenter. Typing or tapping a history tag sends a
 * ShopGoodSearchRequest by name. showSearchAreaShops replaces the list with the matching shops.
 * Tapping a shop opens AreaShopActivity with a ListBean carrying the shop's id and name, then
 * closes this screen. initView records the "area_1" analytics event before anything else.
 */
package com.sytevel.up.ui.module.home.activity;

import android.text.Editable;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopDetailResponse;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodSearchRequest;
import com.sytevel.lib_commom.api.newApi.response.FeatureShopRightContentResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchAreaShopResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.up.R;
import com.sytevel.up.manager.AppActivityManager;
import com.sytevel.up.ui.module.home.adapter.SearchAreaAdapter;
import com.sytevel.up.ui.module.home.adapter.SearchHeadAdapter;
import com.sytevel.up.ui.module.home.contract.AreaShopView;
import com.sytevel.up.ui.module.home.presenter.AreaShopPresenter;
import com.sytevel.up.ui.module.home.remote.AreaShopApi;
import com.sytevel.up.weight.DoubleButtonDialog;
import com.sytevel.up.weight.search.SearchListener;
import com.sytevel.up.weight.search.SearchView;

import java.util.LinkedList;
import java.util.List;

public class SearchAreashopActivity extends BaseActivity<AreaShopPresenter, AreaShopApi> implements  SearchHeadAdapter.OnSearchHeadListener, AreaShopView, SearchListener {
    @BindView(R.id.mSearchView)
    SearchView mSearchView;
    /**
     * Read from the launching intent; it is -1 when the extra is absent.
     */
    private int shopId;

    private List<String> historyList;
    /**
     * Holds either the history header or the shop result adapter. It is cleared before being
     * refilled, then handed to mSearchView.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private SearchHeadAdapter headAdapter = null;
    private DoubleButtonDialog dialog = null;
    private ShopGoodSearchRequest searchRequest = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initModel() {
        model = new AreaShopApi();
    }

    @Override
    public void initPresenter() {
        presenter = new AreaShopPresenter(getClass().getName(), context, model, this);
    }

    @Override
    public void initView() {
        AreaStatistics.onEvent(context,"area_1");
        showKeyboard(this, mSearchView.getEditext());
        shopId=getIntent().getIntExtra(ActivityLauncher.EXTRA_KEY,-1);
        mSearchView.setOnSearchListener(this);
        loadHistory();
    }

    /**
     * Appends without clearing, so onTextChanged and onClear clear adapters before calling it to
     * avoid duplicate headers.
     */
    private void loadHistory(){
        historyList = AppActivityManager.getInstance().getSearchWords();
        if (historyList != null && historyList.size() > 0){
            headAdapter = new SearchHeadAdapter(context, new SingleLayoutHelper(), "历史搜索", historyList, true);
            headAdapter.setListener(this);
            if (adapters != null)
                adapters.add(headAdapter);
        }

        if(mSearchView != null)
            mSearchView.setAdapters(adapters);
    }

    @Override
    public void onScanClicked() {
        finish();
        hideLoading();
    }

    @Override
    public void onSearch(String s) {
        // Blank input shows a toast. Non-blank input only echoes the text into the box and saves
        // it as a history word; shop results come from the requests sent in onTextChanged and
        // onTagSelected.
        if (s.trim().length() <= 0){
            hideLoading();
            ToastUtils.showToast(context,"请输入搜索内容");
        }else {


            if (mSearchView != null)
                mSearchView.setEditextContent(s);
            saveSearchWord(s);
            hideLoading();
        }
    }

    @Override
    public void onTextChanged(Editable editable) {
        // Each non-blank edit sends a search. One request object is reused, and only its name is
        // overwritten.
        if (editable.toString().trim().length() > 0){
            if (presenter != null){
                if (searchRequest == null)
                    searchRequest = new ShopGoodSearchRequest();
                searchRequest.setName(editable.toString());
                presenter.searchShopGoods(searchRequest);
            }
        }else {
            // An empty box brings back the history header in place of any shop results.
            adapters.clear();
            loadHistory();
        }
    }

    public void saveSearchWord(String s){
        AppActivityManager.getInstance().addSearchWord(s);
    }

    @Override
    public void onTagSelected(int position) {
        // Unlike the keyword screen, a history tag starts a shop search here and the screen stays
        // open; the results arrive in showSearchAreaShops.
        if (historyList != null && historyList.size() > 0){
            if (presenter != null){
                if (searchRequest == null)
                    searchRequest = new ShopGoodSearchRequest();
                searchRequest.setName(historyList.get(position).toString());
                presenter.searchShopGoods(searchRequest);
            }
            hideLoading();
        }
    }

    @Override
    public void onClear() {
        // Kept in a field so that both button listeners can dismiss the dialog they belong to.
        dialog = new DoubleButtonDialog.Builder(context)
                .setMessage("该操作将清空你的所有搜索记录 你可以重新输入关键字进行搜索")
                .setTitle("确认清空历史搜索吗？")
                .setSureButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Confirm clears the list and the stored words, then reloads. The header
                        // only returns if the manager still holds words.
                        if (adapters != null)
                            adapters.clear();
                        AppActivityManager.getInstance().clearSearchWords();
                        loadHistory();
                    }
                }).setCloseButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void showAreaShopDetail(AreaShopDetailResponse response) {

    }

    @Override
    public void showShareContent(String result) {

    }

    @Override
    public void showSearchAreaShops(List<SearchAreaShopResponse> areaShopResponses) {
        // A null or empty result leaves the current list unchanged.
        if (areaShopResponses != null && !areaShopResponses.isEmpty()){
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

            SearchAreaAdapter adapter = new SearchAreaAdapter(context, areaShopResponses, layoutHelper, areaShopResponses.size());
            adapter.setItemClickListener(new BaseDelegateAdapter.OnItemClickListener<SearchAreaShopResponse>() {
                @Override
                public void onItemClick2(int position, SearchAreaShopResponse data) {
                    // Only id and name are copied into the bean passed to AreaShopActivity.
                    FeatureShopRightContentResponse.ListBean bean=new FeatureShopRightContentResponse.ListBean();
                    bean.setId(data.getId());
                    bean.setName(data.getName());
                    ActivityLauncher.startWithData(context, AreaShopActivity.class,bean);
                    finish();

                    // These run after finish() because finish() does not return early. They read
                    // the name by position from the captured result list.
                    mSearchView.setEditextContent(areaShopResponses.get(position).getName());
                    saveSearchWord(areaShopResponses.get(position).getName());
                    hideLoading();
                }
            });

            // Replacing the contents makes the shop results the only section shown.
            if (adapters != null){
                adapters.clear();
                adapters.add(adapter);
            }

            if (mSearchView != null)
                mSearchView.setAdapters(adapters);
        }
    }
}
