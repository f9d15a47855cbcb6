/*
 * Extends BaseView with one callback for LeftCategoryResponse, the same type CategoryView
 * receives.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;

public interface LeftCategoryView extends BaseView {
    void showLeftCategories(LeftCategoryResponse response);
}
