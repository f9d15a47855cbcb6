/*
 * Serializable request holding the fields for building a group buy order: group id, group user
 * count, a privacy flag, product count, shipping address id and sku id. Every field is a
 * primitive, so any value left unset stays 0 or false.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

import java.io.Serializable;

public class OrderBuildGroupBuySubmitRequest implements Serializable {

    /**
     * groupId : 0
     * groupUserCount : 0
     * isPrivate : true
     * productCount : 0
     * shippingAddressId : 0
     * skuId : 0
     */

    private int groupId;
    /**
     * Stored as given; nothing here checks it against productCount or any limit.
     */
    private int groupUserCount;
    /**
     * Its accessors are isIsPrivate and setIsPrivate, which repeat the field's is prefix.
     */
    private boolean isPrivate;
    private int productCount;
    private int shippingAddressId;
    private int skuId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupUserCount() {
        return groupUserCount;
    }

    public void setGroupUserCount(int groupUserCount) {
        this.groupUserCount = groupUserCount;
    }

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

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
