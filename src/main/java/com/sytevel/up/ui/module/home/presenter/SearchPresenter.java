/*
 * Runs a product search and a name search through SearchNameApi and passes the results to
 * SearchResultView. Both calls go through registerRequestState. The product search manages refresh
 * and loading, and on failure replaces the screen with a no-network or error state. The name
 * search only shows its results or clears loading.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.SearchRequest;
import com.sytevel.lib_commom.api.newApi.response.SearchNameResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.SearchNameApi;
import com.sytevel.up.ui.module.home.contract.SearchResultView;

public class SearchPresenter extends BasePresenter<SearchResultView, SearchNameApi> {

    public SearchPresenter(String tag, Context context, SearchNameApi model, SearchResultView view) {
        super(tag, context, model, view);
    }


    /**
     * The message flag controls both whether loading is shown and whether an empty first page
     * shows the notice.
     */
    public void loadSearch(SearchRequest request, boolean message, boolean isRefresh) {
        if (message) {
            if (isRefresh) {
                view.showLoading();
            } else {
                view.showLoading();
            }
        }
        view.registerRequestState(model.search(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onSearchSuccess((SearchResponse) result, tag);
            }

            public void onSearchSuccess(SearchResponse response, Object tag) {
                view.showSearchResult(response);
                view.finishRefresh();
                view.showContent();
                // The notice needs all three conditions: no results, message set and page 1. An
                // empty page 2, for example, shows only the empty result. showSearchResult runs
                // before this check, so it also receives a null response.
                if ((response == null || response.getList().isEmpty()) && message && request.getPage() == 1) {
                    view.showMessage("暂无该类商品哦~");
                    view.hideStatus();
                }
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.finishRefresh();
                view.showContent();
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }
        }, 0));
    }

    /**
     * Results are shown first and loading is cleared after; a failure only clears loading.
     */
    public void loadSearchNames(SearchRequest request) {
        view.registerRequestState(model.searchName(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onSearchNameSuccess((SearchNameResponse) result, tag);
            }

            public void onSearchNameSuccess(SearchNameResponse response, Object tag) {
                view.showSearchNames(response);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
            }
        }, 0));
    }
}
