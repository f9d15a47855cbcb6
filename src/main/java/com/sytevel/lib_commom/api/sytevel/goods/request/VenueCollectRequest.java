/*
 * Wraps the single int venueChildrenId sent in a collect request; a request that never sets it
 * carries 0.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

public class VenueCollectRequest {
    /**
     * venueChildrenId : 1
     */

    private int venueChildrenId;

    public int getVenueChildrenId() {
        return venueChildrenId;
    }

    public void setVenueChildrenId(int venueChildrenId) {
        this.venueChildrenId = venueChildrenId;
    }
}
