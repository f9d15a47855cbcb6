/*
 * Binds the shop row of each after-sale application in a vlayout delegate list, showing the shop
 * name and a status label. getStateText builds the label from the refund type and status, and as a
 * side effect it colors the TextView passed in. That is why bindItem hands it the same pay_state
 * view that receives the text.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterListResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class ApplyListAdapter_1 extends BaseDelegateAdapter<ApplyAfterListResponse.ListBean> {

    private View.OnClickListener clickListener;

    /**
     * items must not be null, because its size at construction time becomes the row count given to
     * the base adapter.
     */
    public ApplyListAdapter_1(Activity context, List<ApplyAfterListResponse.ListBean> items, LayoutHelper layoutHelper, View.OnClickListener clickListener) {
        super(context, items, layoutHelper, items.size());
        this.clickListener = clickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_order_list_type_1;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, ApplyAfterListResponse.ListBean item) {
        ViewUtils.setViewText(holder.getTextView(R.id.shop_name), item.getShopName());
        ViewUtils.setViewText(holder.getTextView(R.id.pay_state), getStateText(holder.getTextView(R.id.pay_state), item));
    }

    /**
     * The label is the refund-type part followed by the status part. The color starts as c_ffac2e:
     * REJECTED switches it to c_A4A4A4 and SUCCESS to c_101010. An unknown status keeps the
     * default color and an empty status part.
     */
    private String getStateText(final TextView textView, ApplyAfterListResponse.ListBean item) {
        String stateText = "";

        String stateText2 = "";
        int stateColor = R.color.c_ffac2e;
        if (item.getRefundType().equals("MONEY_PRODUCT")) {
            stateText = "";
        }

        switch (item.getStatus()) {
            case "APPLY":
                stateText2 = "";
                stateColor = R.color.c_ffac2e;
                break;
            case "ACCEPTED":
                stateText2 = "";
                stateColor = R.color.c_ffac2e;
                break;
            case "REJECTED":
                stateText2 = "";
                stateColor = R.color.c_A4A4A4;
                break;
            case "CANCEL":
                stateText2 = "";
                stateColor = R.color.c_ffac2e;
                break;
            case "WAIT_LOGISTICS":
                stateText2 = "";
                stateColor = R.color.c_ffac2e;
                break;
            case "WAIT_CONFIRM_RECEIVE":
                stateText2 = "";
                stateColor = R.color.c_ffac2e;
                break;
            case "REFUNDING":
                stateText2 = "";
                stateColor = R.color.c_ffac2e;
                break;
            case "REFUND_EXCEPTION":
                stateText2 = "";
                stateColor = R.color.c_ffac2e;
                break;
            case "SUCCESS":
                stateText2 = "";
                stateColor = R.color.c_101010;
                break;
            default:
        }
        // The color is applied only when the view exists, and the resource id is resolved through
        // the inherited context.
        if (textView != null) textView.setTextColor(context.getResources().getColor(stateColor));
        return stateText + stateText2;
    }
}
