/*
 * Paging request for entries of one type.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class GetCollectRequest {

    /**
     * A primitive with a getter, so it starts at 0 and callers can read it back; pageSize and type
     * start null.
     */
    private int page;
    private Integer pageSize;
    private String type;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }
}
