package com.sytevel.lib_commom.api.sytevel.goods.request;

/**
 * Volunteer activity that is shared.
 */
public class VolunteerShareRequest {

    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
