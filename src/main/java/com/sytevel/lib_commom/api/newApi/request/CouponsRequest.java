/*
 * Paged coupon filter that combines the shop-coupon fields (currentActive, owner, shopId, status)
 * with page, pageSize and userId. Every field is a boxed type, so a field left unset stays null
 * rather than taking a default such as 0 or false.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class CouponsRequest {

    private Boolean currentActive;
    private String owner;
    private Integer page;
    private Integer pageSize;
    private Integer shopId;
    private String status;
    private Integer userId;

    public void setCurrentActive(Boolean currentActive) {
        this.currentActive = currentActive;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
