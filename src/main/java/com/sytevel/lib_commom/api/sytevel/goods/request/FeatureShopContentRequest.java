/*
 * Serializable holder for a boxed Integer venueRegionId, so unlike an int field it stays null
 * until it is set.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;

public class FeatureShopContentRequest implements Serializable {

    private Integer venueRegionId;

    public Integer getVenueRegionId() {
        return venueRegionId;
    }

    public void setVenueRegionId(Integer venueRegionId) {
        this.venueRegionId = venueRegionId;
    }
}
