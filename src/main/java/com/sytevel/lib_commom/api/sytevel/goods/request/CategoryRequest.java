/*
 * Serializable holder for one int topCategoryId, read and written only through its getter and
 * setter; it starts at 0.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;

public class CategoryRequest implements Serializable {

    private int topCategoryId;

    public int getTopCategoryId() {
        return topCategoryId;
    }

    public void setTopCategoryId(int topCategoryId) {
        this.topCategoryId = topCategoryId;
    }
}
