/*
 * Serializable holder for five values read and written through paired accessors: three int ids and
 * counts, a boolean flag and a String sku. The numeric fields default to 0, isPrivate to false and
 * sku to null until set.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;

public class FormingGroupRequest implements Serializable {

    private int groupUserCount;
    private boolean isPrivate;
    private int productCount;
    private int shippingAddressId;
    private String sku;

    public int getGroupUserCount() {
        return groupUserCount;
    }

    public void setGroupUserCount(int groupUserCount) {
        this.groupUserCount = groupUserCount;
    }

    /**
     * The getter is named isIsPrivate, so bean-style tools derive the property name isPrivate from
     * it.
     */
    public boolean isIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getShippingAddressId() {
        return shippingAddressId;
    }

    public void setShippingAddressId(int shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
