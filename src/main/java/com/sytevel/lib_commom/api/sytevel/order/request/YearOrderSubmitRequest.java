/*
 * Serializable request holding a Long address id and a ticket string; both read null until their
 * setters are called.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

import java.io.Serializable;

public class YearOrderSubmitRequest implements Serializable {

    private Long addressId;
    private String ticket;

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
