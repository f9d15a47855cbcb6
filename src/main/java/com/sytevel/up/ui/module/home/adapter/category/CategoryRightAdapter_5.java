/*
 * Adds div_goods_category divider rows to the category page. The rows show no data, so binding
 * does nothing.
 */
package com.sytevel.up.ui.module.home.adapter.category;

import android.app.Activity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.up.R;

import java.util.List;

/**
 * 分割线
 */
public class CategoryRightAdapter_5 extends BaseDelegateAdapter<Object> {

    /**
     * The fourth argument goes straight to the base class, whereas the other adapters here pass
     * their list size in that slot.
     */
    public CategoryRightAdapter_5(Activity context, List<Object> items, LayoutHelper helper, int viewTypeCount) {
        super(context, items, helper, viewTypeCount);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.div_goods_category;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, Object item) {
    }
}
