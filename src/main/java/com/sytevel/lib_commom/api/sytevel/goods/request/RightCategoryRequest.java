package com.sytevel.lib_commom.api.sytevel.goods.request;

/**
 * Child categories of a parent category.
 */
public class RightCategoryRequest {

    private int parentId;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
