package com.sytevel.lib_commom.api.sytevel.goods.request;

/**
 * Volunteer activity whose supporters' portraits are read.
 */
public class VolunteerUserHeadsRequest {

    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
