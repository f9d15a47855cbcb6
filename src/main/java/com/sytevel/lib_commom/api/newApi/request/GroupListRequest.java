/*
 * Paged list request with sorting controlled by an orderBy string and a desc flag.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class GroupListRequest {

    private Boolean desc;
    /**
     * The only field with a getter and the only primitive, so it defaults to 0 while every other
     * field defaults to null.
     */
    private int loadTyp;
    private String orderBy;
    private Integer page;
    private Integer pageSize;

    public void setDesc(Boolean desc) {
        this.desc = desc;
    }

    public int getLoadTyp() {
        return loadTyp;
    }

    public void setLoadTyp(int loadTyp) {
        this.loadTyp = loadTyp;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
