/*
 * Serializable holder for one String productIdAndSkuIds; it matches MoveProductToFavoriteResquest
 * field for field.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;

public class MoveFavoriteRequest implements Serializable {

    private String productIdAndSkuIds;

    public String getProductIdAndSkuIds() {
        return productIdAndSkuIds;
    }

    public void setProductIdAndSkuIds(String productIdAndSkuIds) {
        this.productIdAndSkuIds = productIdAndSkuIds;
    }
}
