/*
 * Renders the order status header of the order detail screen, one row per OrderDetailResponse, on
 * top of BaseDelegateAdapter. bindItem writes the shop name, then passes the status text view into
 * formatStatus. formatStatus colours that view by status group and returns the text to show.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

//订单状态

public class OrderDetailAdapter_1 extends BaseDelegateAdapter<OrderDetailResponse> {


    /**
     * The row count is the list size taken at construction.
     */
    public OrderDetailAdapter_1(Activity activity, List<OrderDetailResponse> infos, com.alibaba.android.vlayout.LayoutHelper layoutHelper) {
        super(activity, infos, layoutHelper, infos.size());

    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.item_order_detail_list_type_1;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, OrderDetailResponse data) {
        ViewUtils.setViewText(holder.getTextView(R.id.shop_name), data.getShopName());
        ViewUtils.setViewText(holder.getTextView(R.id.pay_state), formatStatus(holder.getTextView(R.id.pay_state), data.getStatus()));


    }

    /**
     * Maps status codes to three colour groups. PLACE_ORDER, PAY_SUCCESS_NOT_SEND and
     * PAY_SUCCESS_SEND are group 1 (c_ffac2e). SUCCESS and NOT_COMMENT are group 2 (c_101010).
     * CANCEL is group 3 (c_A4A4A4). Any other code keeps the initial group 1.
     */
    private String formatStatus(TextView textView, String status) {
        String state = "";
        int stateColor = R.color.c_ffac2e;
        int type = 1;//1、2、3：未完成、交易完成、交易关闭

        switch (status) {
            case "PLACE_ORDER":
                state = "";
                type = 1;
                break;
            case "PAY_SUCCESS_NOT_SEND":
                state = "";
                type = 1;
                break;
            case "PAY_SUCCESS_SEND":
                state = "";
                type = 1;
                break;
            case "SUCCESS":
                state = "";
                type = 2;
                break;
            case "CANCEL":
                state = "";
                type = 3;
                break;
            case "NOT_COMMENT":
                state = "";
                type = 2;
                break;

        }
        if (type == 1) {
            stateColor = R.color.c_ffac2e;
        } else if (type == 2) {
            stateColor = R.color.c_101010;
        } else if (type == 3) {
            stateColor = R.color.c_A4A4A4;
        }
        // Colouring is skipped when the view is missing, but the text is still returned; context
        // is inherited from BaseDelegateAdapter, since this class declares none.
        if (textView != null) {
            textView.setTextColor(context.getResources().getColor(stateColor));
        }


        return state;
    }

}
