/*
 * Holds a type and paging values set by callers. type and page can be read back, but pageSize
 * cannot.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

/**
 * One page of the found (discover) list of a type.
 */
public class FoundListRequest {

    private String type;
    private int page;
    /**
     * Unset ints stay 0 and an unset type stays null.
     */
    private int pageSize;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
