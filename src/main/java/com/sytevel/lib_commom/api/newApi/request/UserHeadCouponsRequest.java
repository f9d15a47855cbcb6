/*
 * Unpaged coupon query for one user with useStatus, an enableDayMin and enableDayMax pair, and
 * sorting by orderBy plus desc. It has no page or pageSize fields, unlike UserCouponsRequest.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class UserHeadCouponsRequest {

    private Boolean desc;
    /**
     * Both day fields are boxed, so either one may be left null.
     */
    private Integer enableDayMax;
    private Integer enableDayMin;
    private String orderBy;
    private Integer userId;
    private String useStatus;

    public void setDesc(Boolean desc) {
        this.desc = desc;
    }

    public void setEnableDayMax(Integer enableDayMax) {
        this.enableDayMax = enableDayMax;
    }

    public void setEnableDayMin(Integer enableDayMin) {
        this.enableDayMin = enableDayMin;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }
}
