/*
 * Colors item_2_category_right rows in alternating stripes by position and tags each row view with
 * its position.
 */
package com.sytevel.up.ui.module.home.adapter.category;

import android.support.v4.content.ContextCompat;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.CategoryResponse;
import com.sytevel.up.R;

public class CategoryRightAdapter_2 extends BaseDelegateAdapter<CategoryResponse> {
    private int rowIndex;

    /**
     * The constructor is protected, so only a subclass or code in this package can create the
     * adapter. It passes a null context, list and helper to the base class.
     */
    protected CategoryRightAdapter_2() {
        super(null, null, null, 0);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_2_category_right;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, CategoryResponse item) {
        rowIndex = position;
        holder.itemView.setTag(rowIndex);
        // Even positions use blue_1 and odd ones use red_7; for example, position 3 gives 3 % 2 =
        // 1, so red_7. The item itself is not read.
        if (rowIndex % 2 == 0) {
            holder.getView(R.id.layout_bg).setBackgroundColor(ContextCompat.getColor(context, R.color.blue_1));
        } else {
            holder.getView(R.id.layout_bg).setBackgroundColor(ContextCompat.getColor(context, R.color.red_7));
        }
    }

}
