/*
 * Shows shop goods names in the shared item_suggest layout, binding a null name as an empty
 * string. Its only constructor passes a null context, list and layout helper with a count of zero
 * to the base adapter, so subclasses or callers in this package must supply real data.
 */
package com.sytevel.up.ui.module.home.adapter;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsListResponse;
import com.sytevel.up.R;

public class SearchGoodsAdapter extends BaseDelegateAdapter<ShopGoodsListResponse.ListBean> {


    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_suggest;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, ShopGoodsListResponse.ListBean item) {
        holder.getTextView(R.id.mTitle).setText(item.getName() == null ? "" : item.getName());

    }

    protected SearchGoodsAdapter() {
        super(null, null, null, 0);
    }



}
