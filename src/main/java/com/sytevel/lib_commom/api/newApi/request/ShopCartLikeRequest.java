/*
 * Paging-only request with page and pageSize, both boxed and null until set.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class ShopCartLikeRequest {

    private Integer page;
    private Integer pageSize;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
