/*
 * Supplies the item_rules_1 layout to the base delegate adapter and binds nothing into it. Each
 * row therefore shows only the layout's static content, whatever FreePurchaseResponse item it is
 * given.
 */
package com.sytevel.up.ui.module.center.adapter;

import android.app.Activity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.up.R;

import java.util.List;

public class RulesAdapter_1 extends BaseDelegateAdapter<FreePurchaseResponse> {

    public RulesAdapter_1(Activity context, List<FreePurchaseResponse> data, LayoutHelper helper, int viewTypeItem) {
        super(context, data, helper, viewTypeItem);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_rules_1;
    }

    /**
     * Left empty, so neither item nor position changes the row, and recycled rows need no
     * resetting.
     */
    @Override
    protected void bindItem(final BaseRecyclerHolder holder, int position, FreePurchaseResponse item) {

    }


}
