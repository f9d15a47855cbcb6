/*
 * Paging request for the entries of one product id.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class GoodsEvaluationRequest {

    /**
     * A primitive, so it starts at 0, and the only readable field; pageSize and productId start
     * null.
     */
    private int page;
    private Integer pageSize;
    private Integer productId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
