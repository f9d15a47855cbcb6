/*
 * A Payload carrying one address response through a getter and setter. The address is null until
 * setAddress is called.
 */
package com.sytevel.up.model;

import com.sytevel.lib_base.payload.Payload;
import com.sytevel.lib_commom.api.newApi.response.AddressMangerResponse;

public class AddressHolder extends Payload {
  private AddressMangerResponse address;

  public AddressMangerResponse getAddress() {
    return address;
  }

  public void setAddress(AddressMangerResponse address) {
    this.address = address;
  }
}
