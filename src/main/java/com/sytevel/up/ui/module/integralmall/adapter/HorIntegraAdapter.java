/*
 * Recycler adapter for FreeChatMesageResponse items inflated from item_hor_integra; convert binds
 * no data, so each row shows the layout as inflated.
 */
package com.sytevel.up.ui.module.integralmall.adapter;

import com.sytevel.lib_base.base.BaseRecyclerAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreeChatMesageResponse;
import com.sytevel.up.R;

public class HorIntegraAdapter extends BaseRecyclerAdapter<FreeChatMesageResponse> {
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_hor_integra;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, int position, FreeChatMesageResponse item) {

    }

    /**
     * Protected, so only subclasses or classes in this package can create it; both base arguments
     * are passed as null.
     */
    protected HorIntegraAdapter() {
        super(null, null);
    }
}
