/*
 * Paged coupon query for one user with a useStatus filter, an enableDayMin value, and sorting by
 * orderBy plus desc.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class UserCouponsRequest {

    private Boolean desc;
    /**
     * Only a minimum is offered here, unlike UserHeadCouponsRequest, which also has enableDayMax;
     * it is null when unset.
     */
    private Integer enableDayMin;
    private String orderBy;
    private Integer page;
    private Integer pageSize;
    private Integer userId;
    private String useStatus;

    public void setDesc(Boolean desc) {
        this.desc = desc;
    }

    public void setEnableDayMin(Integer enableDayMin) {
        this.enableDayMin = enableDayMin;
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

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }
}
