/*
 * Built through setters; only page has a getter, so the other fields cannot be read back here.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

/**
 * One page of the comments on a found item.
 */
public class EvaluationRequest {

    private int targetId;
    private String type;
    /**
     * page and pageSize start at 0 and stay 0 unless set, so both must be set before the request
     * is used.
     */
    private int page;
    private int pageSize;

    public void setTargetId(int targetId) {
        this.targetId = targetId;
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
