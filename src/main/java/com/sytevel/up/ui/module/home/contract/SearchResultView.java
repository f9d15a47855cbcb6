/*
 * Extends BaseView with search names, search results and an empty call that takes no argument;
 * results share SearchResponse with CategorySearchView.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.SearchNameResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;

public interface SearchResultView extends BaseView {

    void showSearchEmpty();

    void showSearchNames(SearchNameResponse response);

    void showSearchResult(SearchResponse response);
}
