/*
 * Thin key mapping over DbManager for category lists. The top-level list lives under one fixed
 * key, and each second-level list lives under a key that ends in its parent id, so saving for one
 * parent never overwrites another.
 */
package com.greendao.dblib;

import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;

/**
 * 分类缓存: 一级分类一份，二级分类按上级分类 id 各一份
 */
public class CategoryCache {

    public static void saveLeftCategories(LeftCategoryResponse response) {
        DbManager.save("category_left", response);
    }

    public static LeftCategoryResponse getLeftCategories() {
        return DbManager.load("category_left", LeftCategoryResponse.class);
    }

    public static void saveRightCategories(int parentId, RightCategoryResponse response) {
        // Parent id 12 maps to key category_right_12, and a later save for the same id replaces
        // the earlier entry.
        DbManager.save("category_right_" + parentId, response);
    }

    public static RightCategoryResponse getRightCategories(int parentId) {
        return DbManager.load("category_right_" + parentId, RightCategoryResponse.class);
    }
}
