/*
 * Shows the title rows of the all-categories section, one item_3_category_right row per ListBean.
 * The list's size is passed to the base class together with the layout helper.
 */
package com.sytevel.up.ui.module.home.adapter.category;

import android.app.Activity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.up.R;

import java.util.List;

/**
 * 全部分类标题
 */
public class CategoryRightAdapter_3 extends BaseDelegateAdapter<RightCategoryResponse.ListBean> {

    public CategoryRightAdapter_3(Activity context, List<RightCategoryResponse.ListBean> items, LayoutHelper helper) {
        super(context, items, helper, items.size());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_3_category_right;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, RightCategoryResponse.ListBean listBean) {
        // Only the bean's name is bound; nothing else of it is read here.
        holder.getTextView(R.id.category_name).setText(listBean.getName());
    }
}
