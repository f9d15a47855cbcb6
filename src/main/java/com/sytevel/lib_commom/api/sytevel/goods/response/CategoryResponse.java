package com.sytevel.lib_commom.api.sytevel.goods.response;

/**
 * A category item of the right-hand category list.
 */
public class CategoryResponse {
}
