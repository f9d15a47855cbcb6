/*
 * Serializable holder for one String. The field is skuIds, but the accessors are named getSkuId
 * and setSkuId.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;

public class DeleteCartRequest implements Serializable {

    private String skuIds;

    public String getSkuId() {
        return skuIds;
    }

    public void setSkuId(String string) {
        this.skuIds = string;
    }
}
