/*
 * Extends BaseView with callbacks for the left and right category responses, each with its own
 * type, plus an empty-state call that carries no data.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;

public interface CategoryView extends BaseView {
    void showLeftCategories(LeftCategoryResponse response);

    void showRightCategories(RightCategoryResponse response);

    void showCategoryEmpty();
}
