/*
 * Shows a single free-purchase block and makes one of its two header blocks visible, chosen by
 * divIndex.
 */
package com.sytevel.up.ui.module.found.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

public class FoundTwoAdapter extends BaseDelegateAdapter<FreePurchaseResponse> {
    private int divIndex;

    @Override
    protected int getLayoutId(int pos) {
        return R.layout.item_found_two;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int pos, FreePurchaseResponse valueBean) {
        RelativeLayout div1 = (RelativeLayout) holder.getView(R.id.div1);
        RelativeLayout div2 = (RelativeLayout) holder.getView(R.id.div2);
        if (divIndex == 0) {
            ViewUtils.setViewVisibility(div1, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(div2, View.VISIBLE);
        }
    }

    /**
     * Protected, so only code in this package or a subclass can create it; it passes a null
     * activity, data and layout helper to the base class with a view count of zero.
     */
    protected FoundTwoAdapter() {
        super(null, null, null, 0);
    }
}
