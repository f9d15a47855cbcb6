/*
 * Group-buy price callbacks: one reports a newly chosen price for an item, the other for a product
 * at a position under a parent, both with the previous price number.
 */
package com.sytevel.up.ui.module.home.listener;

import com.sytevel.lib_commom.api.newApi.response.GroupBuyGoodsResponse;

/**
 * 拼团方式下每个商品的价格修改
 */
public interface OnGroupBuyPriceListener {
    void onGroupPriceSelected(int position, GroupBuyGoodsResponse.PriceListBeanX newPrice, int priceOldNum);

    void onGroupProductPriceSelected(int parentPosition, GroupBuyGoodsResponse.GroupProductBean.PriceListBean newPrice, int position, int priceOldNum, boolean isChildInclude);
}
