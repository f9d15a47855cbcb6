/*
 * Serializable holder for one String productIdAndSkuIds, with the same field and accessors as
 * MoveFavoriteRequest.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;

public class MoveProductToFavoriteResquest implements Serializable {

    private String productIdAndSkuIds;

    public String getProductIdAndSkuIds() {
        return productIdAndSkuIds;
    }

    public void setProductIdAndSkuIds(String productIdAndSkuIds) {
        this.productIdAndSkuIds = productIdAndSkuIds;
    }
}
