/*
 * Holds only paging values, both readable and writable. Each stays 0 when unset, so callers should
 * set pageSize explicitly.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

/**
 * One page of the home floors.
 */
public class HomeInfoRequest {

    private int page;
    private int pageSize;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
