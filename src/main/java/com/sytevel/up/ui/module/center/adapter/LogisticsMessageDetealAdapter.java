/*
 * Renders each list entry as a row with an icon, a message and a time, and draws the last row
 * differently from all earlier ones. The base adapter supplies the layout id and calls bindItem
 * for each position. Only the position is compared with the last index of items; the item's own
 * data is not read here.
 */
package com.sytevel.up.ui.module.center.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.goods.response.FreePurchaseResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class LogisticsMessageDetealAdapter extends BaseDelegateAdapter<FreePurchaseResponse> {
    public LogisticsMessageDetealAdapter(Activity context, List<FreePurchaseResponse> data, LayoutHelper helper, int viewTypeItem) {
        super(context, data, helper, viewTypeItem);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_message_deteal_1;
    }

    @Override
    protected void bindItem(final BaseRecyclerHolder holder, int position, FreePurchaseResponse item) {
        ImageView mIcon=holder.getImageView(R.id.mIcon);
        TextView mMessage=holder.getTextView(R.id.mMessage);
        TextView mTime=holder.getTextView(R.id.mTimeTv);
        RelativeLayout mDiv=holder.getView(R.id.mDiv);
        // The last row (for example index 2 of 3 items) hides the divider with INVISIBLE, which
        // keeps its space, and uses the agree_protocol icon with c_101010 text. Every earlier row
        // shows the divider with the unagree_protocol icon and c_A4A4A4 text. Both branches set
        // every property, so a recycled holder never keeps the other branch's look.
        if (position==items.size()-1){
            ViewUtils.setViewVisibility(mDiv,View.INVISIBLE);
            mIcon.setImageResource(R.mipmap.agree_protocol);

            mMessage.setTextColor(context.getResources().getColor(R.color.c_101010));
            mTime.setTextColor(context.getResources().getColor(R.color.c_101010));
        }else{
            ViewUtils.setViewVisibility(mDiv,View.VISIBLE);
            mIcon.setImageResource(R.mipmap.unagree_protocol);

            mMessage.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
            mTime.setTextColor(context.getResources().getColor(R.color.c_A4A4A4));
        }

    }





}
