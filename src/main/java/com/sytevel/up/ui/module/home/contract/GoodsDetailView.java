/*
 * Extends BaseView with three goods-detail callbacks: the detail response itself, coupons, and the
 * shop's goods as a list of ShopGoodsResponse.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsResponse;

import java.util.List;

public interface GoodsDetailView extends BaseView {
    void showGoodsDetail(CommonGoodsDetealResponse response);

    void showCoupons(CouponsResponse response);

    /**
     * Takes a List rather than a single response object.
     */
    void showShopGoods(List<ShopGoodsResponse> response);
}
