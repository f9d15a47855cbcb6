/*
 * Binds the header row of each order: the shop name and a status label whose text colour depends
 * on the order status. bindItem attaches the shared click listener, sets the shop name, and sets
 * the status text. bindStatus works out both the text and the colour in one pass. It changes the
 * label's colour itself and returns only the text.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class OrderAdapter_1 extends BaseDelegateAdapter<OrdersResponse.ListBean> {

    /**
     * The same listener instance is attached to every row, so it receives only the clicked view.
     */
    private View.OnClickListener clickListener;

    public OrderAdapter_1(Activity context, List<OrdersResponse.ListBean> list, LayoutHelper helper, View.OnClickListener listener) {
        super(context, list, helper, list.size());
        clickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_order_list_type_1;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, OrdersResponse.ListBean bean) {
        holder.itemView.setOnClickListener(clickListener);
        ViewUtils.setViewText(holder.getTextView(R.id.shop_name), bean.getShopName());
        ViewUtils.setViewText(holder.getTextView(R.id.pay_state),
                bindStatus(holder.getTextView(R.id.pay_state), bean.getStatus(), bean.getOrderItems()));
    }

    /**
     * Each known status falls into one of three colour groups. Group 1 is PLACE_ORDER,
     * PAY_SUCCESS_NOT_SEND, PAY_SUCCESS_SEND and WAIT_GROUP; group 2 is SUCCESS and NOT_COMMENT;
     * group 3 is CANCEL and CLOSE. For example, CANCEL gives group 3 and so the colour c_A4A4A4.
     */
    private String bindStatus(TextView statusText, String status, List<OrdersResponse.ListBean.OrderItemsBean> orderItems) {
        String text = "";
        // A status that matches no case keeps these defaults, so it gets group 1 and its colour.
        int colorType = 1;
        switch (status) {
            case "PLACE_ORDER":
                text = "";
                colorType = 1;
                break;
            case "PAY_SUCCESS_NOT_SEND":
                text = "";
                colorType = 1;
                break;
            case "PAY_SUCCESS_SEND":
                text = "";
                colorType = 1;
                break;
            case "SUCCESS":
                text = "";
                colorType = 2;
                break;
            case "CANCEL":
                text = "";
                colorType = 3;
                break;
            case "CLOSE":
                text = "";
                colorType = 3;
                break;
            case "WAIT_GROUP":
                text = "";
                colorType = 1;
                break;
            case "NOT_COMMENT":
                // This branch looks only at the first order item's product type; both outcomes use
                // group 2.
                if (orderItems != null && orderItems.get(0).getProductType() != null && orderItems.get(0).getProductType().equals("ZERO")) {
                    text = "";
                    colorType = 2;
                } else {
                    text = "";
                    colorType = 2;
                }
                break;
        }
        // map the colour group of the status to its text colour
        int color = R.color.c_ffac2e;
        if (colorType == 1) {
            color = R.color.c_ffac2e;
        } else if (colorType == 2) {
            color = R.color.c_101010;
        } else if (colorType == 3) {
            color = R.color.c_A4A4A4;
        }
        // Without a label view only the text is returned and no colour is applied.
        if (statusText != null) {
            statusText.setTextColor(context.getResources().getColor(color));
        }
        return text;
    }

}
