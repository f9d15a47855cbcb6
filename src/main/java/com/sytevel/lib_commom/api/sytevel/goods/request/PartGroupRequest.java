/*
 * Serializable holder for three int values and a String sku. It matches FormingGroupRequest
 * without groupUserCount and isPrivate and with an added groupId. Numbers default to 0 and sku to
 * null, and the setters store values without checks.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;

public class PartGroupRequest implements Serializable {

    private int groupId;
    private int productCount;
    private int shippingAddressId;
    private String sku;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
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
