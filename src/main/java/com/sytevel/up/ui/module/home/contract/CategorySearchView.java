/*
 * Extends BaseView so one screen can take search results, a separate no-results signal that
 * carries no data, and right-side category data from RightCategoryResponse.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;

public interface CategorySearchView extends BaseView {
    void showSearchResult(SearchResponse response);

    void showSearchEmpty();
    void showRightCategories(RightCategoryResponse response);
}
