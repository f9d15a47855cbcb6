/*
 * Pairs a product id with a shop id; both are boxed and null until set.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class ShopGoodsRequest {

    private Integer productId;
    private Integer shopId;

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }
}
