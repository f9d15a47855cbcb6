/*
 * Filter for a shop's coupons: a shop id, owner and status strings, and a currentActive flag. All
 * four fields are boxed and stay null when not set.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class CheckShopCouponsRequest {

    private Boolean currentActive;
    private String owner;
    private Integer shopId;
    private String status;

    public void setCurrentActive(Boolean currentActive) {
        this.currentActive = currentActive;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
