/*
 * Wraps one long, venueChlidrenId, for a venue detail request. The no-argument constructor leaves
 * it 0, and the other constructor sets it up front.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

public class VenueDetailRequest {

    /**
     * venueChlidrenId : 1
     */

    private long venueChlidrenId;
    public VenueDetailRequest(){}
    public VenueDetailRequest(long venueChlidrenId){
        this.venueChlidrenId=venueChlidrenId;
    }

    public long getVenueChlidrenId() {
        return venueChlidrenId;
    }

    public void setVenueChlidrenId(long venueChlidrenId) {
        this.venueChlidrenId = venueChlidrenId;
    }
}
