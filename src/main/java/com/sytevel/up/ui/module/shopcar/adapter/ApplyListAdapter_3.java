/*
 * Binds the summary row under each after-sale application: a total price for all of its order
 * items and a detail button. The adapter keeps its own reference to the list it was given, so the
 * total can be computed from the bound position. The detail button's label decides whether a tap
 * opens AfterSaleDetailActivity with the application's serial number.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterListResponse;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.shopcar.activity.AfterSaleDetailActivity;

import java.util.List;

public class ApplyListAdapter_3 extends BaseDelegateAdapter<ApplyAfterListResponse.ListBean> {

    /**
     * This is the same list passed to the base adapter; getTotalPriceText indexes it by the bound
     * position.
     */
    private List<ApplyAfterListResponse.ListBean> items4;
    private View.OnClickListener clickListener;

    public ApplyListAdapter_3(Activity context, List<ApplyAfterListResponse.ListBean> items, LayoutHelper layoutHelper, View.OnClickListener clickListener) {
        super(context, items, layoutHelper, items.size());
        this.clickListener = clickListener;
        this.items4 = items;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_apply_list_type_3;
    }

    @Override
    protected void bindItem(final BaseRecyclerHolder holder, int position, ApplyAfterListResponse.ListBean item) {
        bindDetailClick(holder, item);
        ViewUtils.setViewText(holder.getTextView(R.id.total_price), getTotalPriceText(position));
        // The button is made visible on every bind, before its text is chosen.
        holder.getTextView(R.id.view_detail).setVisibility(View.VISIBLE);
        if (item.getStatus().equals("")) {
            ViewUtils.setViewText(holder.getTextView(R.id.view_detail), "");
        } else {
            ViewUtils.setViewText(holder.getTextView(R.id.view_detail), "");
        }

    }

    /**
     * Sums quantity times sold price over the order items that have a price, then divides by
     * 100.0. For example, 2 × 1500 plus 1 × 999 gives 3999, shown as 39.99. Items with a null
     * price add nothing, and an empty order item list gives 0.
     */
    private String getTotalPriceText(int position) {
        double totalPrice = 0;
        for (int i = 0; i < items4.get(position).getOrderItemList().size(); i++) {
            if (items4.get(position).getOrderItemList().get(i).getPrice() != null) {
                totalPrice += items4.get(position).getOrderItemList().get(i).getNum() * items4.get(position).getOrderItemList().get(i).getPrice().getSoldPrice() + 0.0;
            }
        }
        return FormatUtils.formatTwoDecimals(totalPrice / 100.0);
    }

    //查看详情点击
    private void bindDetailClick(final BaseRecyclerHolder holder, final ApplyAfterListResponse.ListBean item) {
        holder.getTextView(R.id.view_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation depends on the button text at tap time, so it follows whatever
                // bindItem last wrote.
                if (holder.getTextView(R.id.view_detail).getText().toString().equals("")) {
                    ActivityLauncher.start(context, AfterSaleDetailActivity.class,item.getSerialNum());
                }
            }
        });
    }
}
