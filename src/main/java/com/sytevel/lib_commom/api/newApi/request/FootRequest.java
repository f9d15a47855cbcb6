/*
 * Paging request with page, pageSize and userId, plus a loadTyp value.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class FootRequest {

    /**
     * A primitive int with a getter, so it defaults to 0 and callers can read it back, unlike the
     * paging fields, which are write-only.
     */
    private int loadTyp;
    private Integer page;
    private Integer pageSize;
    private Integer userId;

    public int getLoadTyp() {
        return loadTyp;
    }

    public void setLoadTyp(int loadTyp) {
        this.loadTyp = loadTyp;
    }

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
