/*
 * Holder for two int values, lastRowNumber and productSearchMode, both 0 until set. Unlike most
 * request classes here, it does not implement Serializable.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

public class FightGroupGoodsListRequest {
    private int lastRowNumber ;
    private int productSearchMode;

    public int getLastRowNumber() {
        return lastRowNumber;
    }

    public void setLastRowNumber(int lastRowNumber) {
        this.lastRowNumber = lastRowNumber;
    }

    public int getProductSearchMode() {
        return productSearchMode;
    }

    public void setProductSearchMode(int productSearchMode) {
        this.productSearchMode = productSearchMode;
    }
}
