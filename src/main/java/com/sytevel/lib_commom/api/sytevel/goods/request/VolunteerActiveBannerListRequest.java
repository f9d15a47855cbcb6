package com.sytevel.lib_commom.api.sytevel.goods.request;

/**
 * Banners of one type for the volunteer pages.
 */
public class VolunteerActiveBannerListRequest {

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
