/*
 * View contract for the shopping cart screen. It receives cart contents, area goods and coupons,
 * each paired with an index or position, and a price list for a position. It also receives
 * refresh, removal and coupon-received signals, plus messages to show.
 */
package com.sytevel.up.ui.module.shopcar.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopGoodsResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopCartBeanResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopCartResponse;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;

import java.util.List;

public interface ShopCartView extends BaseView {
    void showCartList(ShopCartBeanResponse response, int index);
    void onCouponReceived();
    void onCartRefresh();
    void onCartItemsRemoved();
    void showCartMessage(String message);
    /**
     * Passes the changed goods entry with its position so only that row needs updating.
     */
    void onCartItemChanged(int position, ShopCartResponse.OrderCartListBean goodsBean);
    void showAreaGoods(AreaShopGoodsResponse response, int position);
    void showPriceList(List<CommonGoodsDetealResponse.PriceListBean> list, int position);
    void showCoupons(CouponsResponse response, int position);
}
