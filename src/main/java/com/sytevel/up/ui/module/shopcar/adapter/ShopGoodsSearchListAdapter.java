/*
 * Renders search results in the same item_shop_goods_list row as the shop goods list: view count,
 * name, price, brief text and front image. Rows have no click handling here.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class ShopGoodsSearchListAdapter extends BaseDelegateAdapter<SearchResponse.ListBean> {

    public ShopGoodsSearchListAdapter(Activity mContext3, List<SearchResponse.ListBean> list, LayoutHelper layoutHelper) {
        super(mContext3, list, layoutHelper, list.size());

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_shop_goods_list;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, SearchResponse.ListBean bean) {

        ViewUtils.setViewText(holder.getTextView(R.id.tv_count), bean.getPvCount() + "");
        ViewUtils.setViewText(holder.getTextView(R.id.goods_name), bean.getName());
        // Dividing by 100.0 gives a double, which is concatenated in Java's default form; for
        // example, 1999 shows as 19.99 and 2000 as 20.0.
        ViewUtils.setViewText(holder.getTextView(R.id.tv_payfor), bean.getSoldPrice() / 100.0 + "");
        ViewUtils.setViewText(holder.getTextView(R.id.tv_goode_detail), bean.getBrief());
        // The image load is skipped when data is null.
        if (bean.getData() != null) {
            ImageLoader.loadImage(context, bean.getData().getFront(), holder.getImageView(R.id.goods_img));
        }

    }


}
