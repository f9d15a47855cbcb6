/*
 * Runs a keyword search screen that shows saved search words as tappable tags and fetches name
 * suggestions from SearchPresenter while the user types. The chosen keyword can come from the
 * submit action, a history tag or a suggestion row. If searchType is "1", it is handed back to the
 * caller through setResult under "kewWords"; any other type opens GoodsClassifyListActivity with
 * it. Both paths then close this screen. The shared adapters list holds either the history header
 * or one suggestion adapter, and it is pushed to mSearchView after each change. initView must run
 * loadHistory after the listener is registered, so the first list shown is the history.
 */
package com.sytevel.up.ui.module.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.request.SearchRequest;
import com.sytevel.lib_commom.api.newApi.response.SearchNameResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.up.R;
import com.sytevel.up.manager.AppActivityManager;
import com.sytevel.up.ui.module.home.adapter.SearchHeadAdapter;
import com.sytevel.up.ui.module.home.adapter.SearchSuggestAdapter;
import com.sytevel.up.ui.module.home.contract.SearchResultView;
import com.sytevel.up.ui.module.home.presenter.SearchPresenter;
import com.sytevel.up.ui.module.home.remote.SearchNameApi;
import com.sytevel.up.weight.DoubleButtonDialog;
import com.sytevel.up.weight.search.SearchListener;
import com.sytevel.up.weight.search.SearchView;

import java.util.LinkedList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter, SearchNameApi> implements SearchHeadAdapter.OnSearchHeadListener, SearchResultView, SearchListener {
    @BindView(R.id.mSearchView)
    SearchView mSearchView;

    /**
     * A snapshot taken from AppActivityManager. onTagSelected indexes into it, so tag positions
     * line up with the SearchHeadAdapter built from this same list.
     */
    private List<String> historyList;
    /**
     * "1" means the keyword is returned as an activity result. Any other value launches
     * GoodsClassifyListActivity instead.
     */
    private String searchType = "1";
    /**
     * One list is shared with mSearchView. Callers clear it before adding, so the history header
     * and the suggestions never stack up.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private SearchHeadAdapter headAdapter = null;
    private DoubleButtonDialog dialog = null;
    private SearchRequest searchRequest = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initModel() {
        model = new SearchNameApi();
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(getClass().getName(), context, model, this);
    }

    @Override
    public void initView() {
        showKeyboard(this, mSearchView.getEditext());
        // A missing extra falls back to "1". For example, a caller that passes no EXTRA_KEY gets
        // the keyword back through setResult.
        searchType = getIntent().getStringExtra(ActivityLauncher.EXTRA_KEY)==null?"1":getIntent().getStringExtra(ActivityLauncher.EXTRA_KEY);
        mSearchView.setOnSearchListener(this);
        loadHistory();
    }

    /**
     * Only appends. It does not clear adapters, so callers clear first; otherwise a second history
     * header would be added. With no saved words, the view still receives the list, which may then
     * be empty.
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
        // Text that is blank or only whitespace is rejected with a toast. Nothing is saved and the
        // screen stays open.
        if (s.trim().length() <= 0){
            hideLoading();
            ToastUtils.showToast(context,"请输入搜索内容");
        }else {
            // finish() does not end this method. The lines after the branch still fill the box and
            // save the word for both search types.
            if(searchType.equals("1")){
                Intent intent=new Intent();
                intent.putExtra("kewWords", s);
                setResult(RESULT_OK,intent);
                finish();
            }else{
                ActivityLauncher.start(context, GoodsClassifyListActivity.class, s, true);
                finish();
            }

            if (mSearchView != null)
                mSearchView.setEditextContent(s);
            saveSearchWord(s);
            hideLoading();
        }
    }

    @Override
    public void onTextChanged(Editable editable) {
        // Each non-blank change sends a new suggestion request. It reuses one SearchRequest and
        // overwrites every field: page 1, 100 per page, ascending, price range 0 to
        // Integer.MAX_VALUE, and the untrimmed text as keywords.
        if (editable.toString().trim().length() > 0){
            if (presenter != null){
                if (searchRequest == null)
                    searchRequest = new SearchRequest();
                searchRequest.setPage(1);
                searchRequest.setPageSize(100);
                searchRequest.setAsc(true);
                searchRequest.setKeywords(editable.toString());
                searchRequest.setLowPrice(0);
                searchRequest.setHighPrice(Integer.MAX_VALUE);
                presenter.loadSearchNames(searchRequest);
            }
        }else {
            // Emptying the box drops any suggestions and shows the history header again.
            adapters.clear();
            loadHistory();
        }
    }

    public void saveSearchWord(String s){
        AppActivityManager.getInstance().addSearchWord(s);
    }

    @Override
    public void onTagSelected(int position) {
        // position is taken as an index into historyList, the list that loadHistory last built the
        // header from.
        if (historyList != null && historyList.size() > 0){
            if(searchType.equals("1")){
                Intent intent=new Intent();
                intent.putExtra("kewWords", historyList.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }else{
                ActivityLauncher.start(context, GoodsClassifyListActivity.class, historyList.get(position), true);
                finish();
            }
            hideLoading();
        }
    }

    @Override
    public void onClear() {
        // The dialog is kept in a field so that both button listeners can dismiss it.
        dialog = new DoubleButtonDialog.Builder(context)
                .setMessage("该操作将清空你的所有搜索记录 你可以重新输入关键字进行搜索")
                .setTitle("确认清空历史搜索吗？")
                .setSureButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Confirming clears the list, wipes the stored words, then rebuilds from
                        // the manager. The header is only re-added if words remain.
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
    public void showSearchResult(SearchResponse response) {
    }

    @Override
    public void showSearchNames(SearchNameResponse response) {  // 展示搜索建议词
        // A null or empty response changes nothing, so the history or earlier suggestions stay on
        // screen.
        if (response != null && response.getList() != null && response.getList().size() > 0){
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

            SearchSuggestAdapter adapter = new SearchSuggestAdapter(context, response.getList(), layoutHelper, response.getList().size());
            // The listener reads the name from the captured response by position, not from the
            // data argument.
            adapter.setItemClickListener(new BaseDelegateAdapter.OnItemClickListener() {
                @Override
                public void onItemClick2(int position, Object data) {
                    if(searchType.equals("1")){
                        Intent intent=new Intent();
                        intent.putExtra("kewWords", response.getList().get(position).getName());
                        setResult(RESULT_OK,intent);
                        finish();
                    }else{
                        ActivityLauncher.start(context, GoodsClassifyListActivity.class, response.getList().get(position).getName(), true);
                        finish();
                    }

                    mSearchView.setEditextContent(response.getList().get(position).getName());
                    saveSearchWord(response.getList().get(position).getName());
                    hideLoading();
                }
            });

            // Clearing before adding makes the suggestion adapter the only section, which replaces
            // the history header.
            if (adapters != null){
                adapters.clear();
                adapters.add(adapter);
            }

            if (mSearchView != null)
                mSearchView.setAdapters(adapters);
        }
    }

    @Override
    public void showSearchEmpty() {

    }
}
