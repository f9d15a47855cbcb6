/*
 * Links a user id, a zeroId and a priceId with an address given as a nested object.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class SendZezoRequest {

    private AddressBean address;
    private Integer priceId;
    private Integer userId;
    private Integer zeroId;

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setPriceId(Integer priceId) {
        this.priceId = priceId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setZeroId(Integer zeroId) {
        this.zeroId = zeroId;
    }

    /**
     * Holds only the address id, so the address is referenced by id rather than carried in full.
     */
    public static class AddressBean {
        private Integer id;

        public void setId(Integer id) {
            this.id = id;
        }
    }
}
