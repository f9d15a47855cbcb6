/*
 * Binds one row per order item: the product name, image, specification text, quantity and price.
 * Product data whose front value is RECHARGE gets a fixed phone icon, with the price in the
 * subject slot and the quantity and pay views hidden. Other products load their image from that
 * front value and show the specification text built by getSpecDescription.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class OrderAdapter_2 extends BaseDelegateAdapter<OrdersResponse.ListBean.OrderItemsBean> {

    private View.OnClickListener clickListener;

    public OrderAdapter_2(Activity context, List<OrdersResponse.ListBean.OrderItemsBean> list, LayoutHelper helper, View.OnClickListener listener) {
        super(context, list, helper, list.size());
        clickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_order_list_type_2;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, OrdersResponse.ListBean.OrderItemsBean bean) {
        holder.itemView.setOnClickListener(clickListener);
        ViewUtils.setViewText(holder.getTextView(R.id.goods_name), bean.getProduct().getName());
        if (bean.getProduct().getData() != null) {
            // The front value is used both as this type marker and as the image source in the else
            // branch.
            if (bean.getProduct().getData().getFront().equals("RECHARGE")) {
                holder.getImageView(R.id.goods_img).setImageResource(R.mipmap.icon_phone);
                // Prices are stored as integers in hundredths and divided by 100.0, so 1999
                // becomes 19.99 before two-decimal formatting.
                ViewUtils.setViewText(holder.getTextView(R.id.shop_subject), FormatUtils.formatTwoDecimals(bean.getPrice().getSoldPrice() / 100.0) + "");
                ViewUtils.setViewVisibility(holder.getTextView(R.id.tv_payfor), View.GONE);
                ViewUtils.setViewVisibility(holder.getTextView(R.id.pay_num), View.GONE);
            } else {
                ViewUtils.setViewText(holder.getTextView(R.id.shop_subject), getSpecDescription(bean));
                ImageLoader.loadImage(context, bean.getProduct().getData().getFront(), holder.getImageView(R.id.goods_img));
            }
        }

        // The quantity and pay texts are set even when the recharge branch has just hidden their
        // views.
        ViewUtils.setViewText(holder.getTextView(R.id.pay_num), bean.getNum() + "");
        if (bean.getPrice() != null) {
            ViewUtils.setViewText(holder.getView(R.id.tv_payfor), FormatUtils.formatTwoDecimals(bean.getPrice().getSoldPrice()/100.0)+"");
        }
    }

    /**
     * Each specification name is placed in front of the text built so far, so later entries come
     * first. For specifications A then B, the steps are "  ", then "A    ", then "B  A    ". A
     * missing price leaves the two-space start, and a missing list gives an empty string.
     */
    private String getSpecDescription(OrdersResponse.ListBean.OrderItemsBean bean) {

        String description = "  ";
        if (bean.getPrice() != null) {
            if (bean.getPrice().getSpecificationList() != null) {
                int size = bean.getPrice().getSpecificationList().size();
                for (int i = 0; i < size; i++) {
                    description = bean.getPrice().getSpecificationList().get(i).getName() + "  " + description;
                }
            } else {
                description = "";
            }
        }
        return description;
    }
}
