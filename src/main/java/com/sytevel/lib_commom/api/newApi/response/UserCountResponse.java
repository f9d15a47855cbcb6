/*
 * Serializable response bean of four int counters for a user: coupons, shop collections, product
 * collections and product view history. Each counter is 0 until set. The setters accept any int,
 * negatives included, because no check is made.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.io.Serializable;

public class UserCountResponse implements Serializable {
    /**
     * couponCount
     */
    private int couponCount;

    /**
     * shopCollectionCount
     */
    private int shopCollectionCount;

    /**
     * productCollectionCount
     */
    private int productCollectionCount;

    /**
     * productViewHistoryCount
     */
    private int productViewHistoryCount;

    /**
     * Each getter and setter pair follows JavaBeans naming after its field, which is how
     * bean-based mappers find the four properties.
     */
    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getShopCollectionCount() {
        return shopCollectionCount;
    }

    public void setShopCollectionCount(int shopCollectionCount) {
        this.shopCollectionCount = shopCollectionCount;
    }

    public int getProductCollectionCount() {
        return productCollectionCount;
    }

    public void setProductCollectionCount(int productCollectionCount) {
        this.productCollectionCount = productCollectionCount;
    }

    public int getProductViewHistoryCount() {
        return productViewHistoryCount;
    }

    public void setProductViewHistoryCount(int productViewHistoryCount) {
        this.productViewHistoryCount = productViewHistoryCount;
    }
}
