/*
 * Pairs a coupon id with a user id; both are boxed and stay null until set.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class GetCouponsRequest {

    private Integer couponId;
    private Integer userId;

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
