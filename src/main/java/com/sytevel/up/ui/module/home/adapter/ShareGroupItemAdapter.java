/*
 * Fills each share-goods row with a flow layout holding three circular praise avatar views. The
 * item list and layout helper go to the base delegate adapter. The avatars are inflated fresh on
 * every bind, and the row's content does not depend on the item passed in.
 */
package com.sytevel.up.ui.module.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.up.R;
import com.sytevel.up.weight.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShareGroupItemAdapter extends BaseDelegateAdapter<FreePurchaseResponse> {

    public ShareGroupItemAdapter(Activity context, List<FreePurchaseResponse> items,
                                 LayoutHelper layoutHelper, int itemCount) {
        super(context, items, layoutHelper, itemCount);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_share_goods_layout;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, FreePurchaseResponse item) {
        FlowLayout mFlowLayout = (FlowLayout) holder.getView(R.id.mFlowLayout);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Clearing first keeps a recycled row at three avatars. Without it, a second bind would
        // leave six.
        mFlowLayout.removeAllViews();
        for (int j = 0; j < 3; j++){
            // Inflating with attachToRoot false uses the flow layout's layout parameters without
            // adding the view yet. The explicit addView then adds it exactly once.
            CircleImageView mFlowItem = (CircleImageView) mInflater.inflate(R.layout.item_praise, mFlowLayout, false);
            mFlowLayout.addView(mFlowItem);
        }
    }
}
