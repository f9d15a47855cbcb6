/*
 * Extends BaseView with one RightCategoryResponse callback, matching the method in CategoryView
 * and CategorySearchView.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;

public interface RightCategoryView extends BaseView {
    void showRightCategories(RightCategoryResponse response);
}
