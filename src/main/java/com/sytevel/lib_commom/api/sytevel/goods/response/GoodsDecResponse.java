/*
 * Holds the single string skuDesc for one SKU; it stays null until set, and the class is
 * Java-serializable.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;

public class GoodsDecResponse implements Serializable {


    /**
     * skuDesc : string
     */

    private String skuDesc;

    public String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }
}
