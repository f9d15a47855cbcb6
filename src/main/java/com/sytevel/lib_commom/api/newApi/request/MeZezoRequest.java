/*
 * Paging request for one user id.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class MeZezoRequest {

    /**
     * A primitive int with a getter, so it reads 0 until set; pageSize and userId stay null until
     * set.
     */
    private int page;
    private Integer pageSize;
    private Integer userId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
