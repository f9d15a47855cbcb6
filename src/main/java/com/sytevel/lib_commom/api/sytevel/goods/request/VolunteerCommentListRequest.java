/*
 * Paging uses currentPage here rather than page as in the goods requests, and productId is a
 * String, not an int.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

/**
 * One page of the comments on a volunteer activity.
 */
public class VolunteerCommentListRequest {

    private String productId;
    private int currentPage;
    private int pageSize;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
