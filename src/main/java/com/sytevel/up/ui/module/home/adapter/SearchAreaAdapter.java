/*
 * Shows each area or shop result as one line of text in the shared item_suggest layout. A null
 * name is bound as an empty string, so a recycled row never keeps an earlier name.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.newApi.response.SearchAreaShopResponse;
import com.sytevel.up.R;

import java.util.List;

public class SearchAreaAdapter extends BaseDelegateAdapter<SearchAreaShopResponse> {

    public SearchAreaAdapter(Activity context, List<SearchAreaShopResponse> items,
                             LayoutHelper layoutHelper, int itemCount) {
        super(context, items, layoutHelper, itemCount);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_suggest;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, SearchAreaShopResponse item) {

        // The title view is the only view bound for this item type.
        holder.getTextView(R.id.mTitle).setText(item.getName() == null ? "" : item.getName());

    }

}
