/*
 * Binds one row of the item_message_order_copy layout and wires only the copy view's click, which
 * shows a toast through ToastUtils with the adapter's context; neither the item nor the position
 * is read.
 */
package com.sytevel.up.ui.module.center.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.up.R;

import java.util.List;

public class LogisticsMessageItemOrderAdapter extends BaseDelegateAdapter<FreePurchaseResponse> {
    public LogisticsMessageItemOrderAdapter(Activity context, List<FreePurchaseResponse> data, LayoutHelper helper, int viewTypeItem) {
        super(context, data, helper, viewTypeItem);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_message_order_copy;
    }

    @Override
    protected void bindItem(final BaseRecyclerHolder holder, int position, FreePurchaseResponse item) {
        TextView mTitle=holder.getTextView(R.id.mTitle);
        TextView mCopyTv=holder.getTextView(R.id.mCopyTv);
        // A new listener is attached on each bind and replaces the one a recycled holder had, so
        // each row keeps a single handler.
        mCopyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast(context, "");
            }
        });
    }


}
