/*
 * Reports a price switch: item position, newly chosen price and the previous price number.
 */
package com.sytevel.up.ui.module.home.listener;

import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;

/**
 * 价格切换的时候的事件监听
 */
public interface OnPriceSelectListener {
    void onPriceSelected(int position, CommonGoodsDetealResponse.PriceListBean newPrice, int priceOldNum);
}
