/*
 * Non-Serializable holder for a long topCategoryId. The field is package-private, so code in the
 * same package can bypass the accessors.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

public class GetTwoThreeCategoriesRequest {

    long topCategoryId ;

    public long getTopCategoryId() {
        return topCategoryId;
    }

    public void setTopCategoryId(long topCategoryId) {
        this.topCategoryId = topCategoryId;
    }
}
