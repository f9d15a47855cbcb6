/*
 * Holds one venue entry as a numeric id, a venue name and a banner image string, all read-only
 * because no setters are declared.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

/**
 * A venue of a featured region.
 */
public class FeatureShopContentResponse {

    private int id;
    private String venueName;
    private String bannerImg;

    public int getId() {
        return id;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getBannerImg() {
        return bannerImg;
    }
}
