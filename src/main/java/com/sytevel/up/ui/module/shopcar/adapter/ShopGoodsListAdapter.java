/*
 * Renders a shop's goods, one row per item: view count, name, price, brief text and front image in
 * item_shop_goods_list. The caller bumps an item's view count through increasePvCount. That method
 * changes the bean inside the same list given to the base adapter and then redraws all rows.
 */
package com.sytevel.up.ui.module.shopcar.adapter;

import android.app.Activity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sytevel.lib_base.base.BaseDelegateAdapter;
import com.sytevel.lib_base.base.BaseRecyclerHolder;
import com.sytevel.lib_commom.helper.ImageLoader;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsListResponse;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.up.R;

import java.util.List;

public class ShopGoodsListAdapter extends BaseDelegateAdapter<ShopGoodsListResponse.ListBean> {
    /**
     * Kept so increasePvCount can reach the beans by position.
     */
    private List<ShopGoodsListResponse.ListBean> goodsList;

    public ShopGoodsListAdapter(Activity mContext3, List<ShopGoodsListResponse.ListBean> list, LayoutHelper layoutHelper) {
        super(mContext3, list, layoutHelper, list.size());
        goodsList = list;
    }

    /**
     * Adds one to the item's pvCount, for example 5 becomes 6. A position outside the list throws
     * IndexOutOfBoundsException from List.get.
     */
    public void increasePvCount(int position) {
        ShopGoodsListResponse.ListBean bean = goodsList.get(position);
        bean.setPvCount(goodsList.get(position).getPvCount() + 1);
        notifyDataSetChanged();
    }


    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_shop_goods_list;
    }

    @Override
    protected void bindItem(BaseRecyclerHolder holder, int position, ShopGoodsListResponse.ListBean bean) {

        ViewUtils.setViewText(holder.getTextView(R.id.tv_count), bean.getPvCount() + "");
        ViewUtils.setViewText(holder.getTextView(R.id.goods_name), bean.getName());
        // The shown price is the sold price divided by 100.
        ViewUtils.setViewText(holder.getTextView(R.id.tv_payfor), bean.getSoldPrice() / 100 + "");
        ViewUtils.setViewText(holder.getTextView(R.id.tv_goode_detail), bean.getBrief());
        // Uses the context held by the base class. getData() must be non-null here.
        ImageLoader.loadImage(context, bean.getData().getFront(), holder.getImageView(R.id.goods_img));
    }


}
