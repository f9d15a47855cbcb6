/*
 * Binds the product rows of after-sale applications in a vlayout delegate list: name, image,
 * quantity, unit price and a specification line. Each row's whole item view forwards taps to the
 * listener passed to the constructor, so the caller decides what a tap does.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterListResponse;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class ApplyListAdapter_2 extends BaseDelegateAdapter<ApplyAfterListResponse.ListBean.OrderItemListBean> {

    private View.OnClickListener clickListener;
    private Activity activity;

    public ApplyListAdapter_2(Activity context, List<ApplyAfterListResponse.ListBean.OrderItemListBean> items, LayoutHelper layoutHelper, View.OnClickListener clickListener) {
        // items must not be null; its size at construction time is the row count handed to the
        // base adapter.
        super(context, items, layoutHelper, items.size());
        this.clickListener = clickListener;
        this.activity = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_order_list_type_2;
    }

    /**
     * 绑定商品item
     */
    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, ApplyAfterListResponse.ListBean.OrderItemListBean item) {
        // The listener is set on every bind, so recycled rows always carry it.
        holder.itemView.setOnClickListener(this.clickListener);
        ViewUtils.setViewText(holder.getTextView(R.id.goods_name), item.getProduct().getName());
        if (item.getProduct().getData() != null) {
            ImageLoader.loadImage(this.activity, item.getProduct().getData().getFront(), holder.getImageView(R.id.goods_img));
        }
        ViewUtils.setViewText(holder.getTextView(R.id.pay_num), item.getNum() + "");
        // The price comes from the item's own price object, in hundredths: 2500 is passed to
        // FormatUtils.formatTwoDecimals as 25.0. When the price is null, the price view is not
        // written.
        if (item.getPrice() != null) {
            ViewUtils.setViewText(holder.getView(R.id.tv_payfor), FormatUtils.formatTwoDecimals(item.getPrice().getSoldPrice() / 100.0) + "");
        }
        ViewUtils.setViewText(holder.getTextView(R.id.shop_subject), buildSpecText(item));
    }

    /**
     * 封装并构建规格文本值
     */
    private String buildSpecText(ApplyAfterListResponse.ListBean.OrderItemListBean item) {
        // Works like the detail adapter: the builder starts as two spaces, then each name plus two
        // spaces is inserted at the front, so [A, B] gives "B  A    ". A null price gives two
        // spaces and a null spec list gives an empty string.
        StringBuilder specBuilder = new StringBuilder();

        if (item.getPrice() != null) {
            if (item.getPrice().getSpecificationList() != null) {
                specBuilder.append("  ");
                for (int i = 0; i < item.getPrice().getSpecificationList().size(); i++) {
                    ApplyAfterListResponse.ListBean.OrderItemListBean.PriceBean.SpecificationListBean aa = item.getPrice().getSpecificationList().get(i);
                    specBuilder.insert(0, aa.getName() + "  ");
                }
            }
        } else {
            specBuilder.append("  ");
        }

        return specBuilder.toString();
    }

}
