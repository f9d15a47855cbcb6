/*
 * Cart event contract: one callback delivers the whole loaded cart response, four carry a single
 * cart line, one of them with a new quantity, and one reports clearing with no argument.
 */
package com.sytevel.up.ui.module.shopcar.listener;

import com.sytevel.lib_commom.api.sytevel.goods.response.ShopCartResponse;

/**
 * 购物车相关的监听
 */
public interface ShopCartListener {

    void onCartLoaded(ShopCartResponse cartResponse);

    void onCartItemChecked(ShopCartResponse.OrderCartListBean item);

    void onCartItemSelected(ShopCartResponse.OrderCartListBean item);

    void onCartItemQuantityChanged(ShopCartResponse.OrderCartListBean item, int quantity);

    void onCartItemDeleted(ShopCartResponse.OrderCartListBean item);

    void onCartCleared();
}
