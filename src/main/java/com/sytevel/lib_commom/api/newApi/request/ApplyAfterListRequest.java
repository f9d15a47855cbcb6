/*
 * Paging request for one user: page number, page size and user id, each null until set.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class ApplyAfterListRequest {

    private Integer page;
    private Integer pageSize;
    private Integer userId;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
