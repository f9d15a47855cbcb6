/*
 * Inflates item_logistics_message rows for FreePurchaseResponse items through the base delegate
 * adapter, with the row count given by the caller. bindItem sets nothing, so each row shows the
 * layout exactly as inflated.
 */
package com.sytevel.up.ui.module.center.adapter;

import android.app.Activity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.up.R;

import java.util.List;

public class LogisticsMessageAdapter extends BaseDelegateAdapter<FreePurchaseResponse> {
    public LogisticsMessageAdapter(Activity context, List<FreePurchaseResponse> list, LayoutHelper layoutHelper, int viewCount) {
        super(context, list, layoutHelper, viewCount);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_logistics_message;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, FreePurchaseResponse item) {

    }
}
