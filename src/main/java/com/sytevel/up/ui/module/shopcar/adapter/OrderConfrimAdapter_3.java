/*
 * Lists the goods of one order on the confirmation screen, one row per OrderItemsBean.
 * BaseDelegateAdapter creates the holders and calls bindItem with each row's data. bindItem fills
 * the spec line, name, quantity and two price fields, and loads the product's front image when
 * product data is present. formatSpecs turns the price's specification list into one display
 * string.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;

import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderBuildResponse;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

//商品item

public class OrderConfrimAdapter_3 extends BaseDelegateAdapter<OrderBuildResponse.OrderInfoListBean.OrderItemsBean> {
    private Activity activity;
    private int itemCount;
    private List<OrderBuildResponse.OrderInfoListBean.OrderItemsBean> items;

    public OrderConfrimAdapter_3(Activity activity, List<OrderBuildResponse.OrderInfoListBean.OrderItemsBean> infos, com.alibaba.android.vlayout.LayoutHelper layoutHelper) {
        // The list size is handed to the base class here, so the row count is fixed at
        // construction; infos must be non-null because size() is called on it.
        super(activity, infos, layoutHelper, infos.size());
        this.activity = activity;
        itemCount = infos.size();
        this.items = infos;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.item_order_confrim_3;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, OrderBuildResponse.OrderInfoListBean.OrderItemsBean data) {
        ViewUtils.setViewText(holder.getTextView(R.id.tv_goods_version), formatSpecs(data.getPrice()));
        ViewUtils.setViewText(holder.getTextView(R.id.tv_goods_name), data.getProduct().getName());
        ViewUtils.setViewText(holder.getTextView(R.id.tv_goods_counts), data.getNum() + "");
        // soldPrice is in hundredths and is divided by 100d before formatting, so 1990 becomes
        // 19.9 before formatTwoDecimals; the same value fills both price views.
        ViewUtils.setViewText(holder.getTextView(R.id.tv_item_shopcart_goodsprice), FormatUtils.formatTwoDecimals(data.getPrice().getSoldPrice() / 100d));
        ViewUtils.setViewText(holder.getView(R.id.tv_payfor), FormatUtils.formatTwoDecimals(data.getPrice().getSoldPrice() / 100d));
        // The image loads only when both the product and its data object exist; otherwise the
        // recycled image view keeps what it showed before.
        if (data.getProduct() != null && data.getProduct().getData() != null) {
            ImageLoader.loadImage(activity, data.getProduct().getData().getFront(), holder.getImageView(R.id.sd_itme_shopcart_goodsimage));
        }

    }

    /**
     * Each name is prepended, so specs come out in reverse order with two-space gaps: names Red, L
     * go "  " to "Red    " to "L  Red    ". A null specification list gives an empty string.
     */
    private String formatSpecs(OrderBuildResponse.OrderInfoListBean.OrderItemsBean.PriceBean price) {
        String specs = "";
        if (price.getSpecificationList() != null) {
            specs = "  ";
            for (int i = 0; i < price.getSpecificationList().size(); i++) {
                specs = price.getSpecificationList().get(i).getName() + "  " + specs;
            }

        }

        return specs;
    }
}
