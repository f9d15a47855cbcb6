/*
 * Paging request for one coupon id. All three fields are primitive ints, so each defaults to 0
 * when unset; only page has a getter.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class GetCouponGoodsRequest {

    private int couponId;
    private int page;
    private int pageSize;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
