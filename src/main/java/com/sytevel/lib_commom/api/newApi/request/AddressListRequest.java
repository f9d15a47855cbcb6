/*
 * Serializable request bean holding one int parentId, which the getter widens to long on return.
 */
package com.sytevel.lib_commom.api.newApi.request;

import java.io.Serializable;

public class AddressListRequest implements Serializable {

   private int parentId;

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public long getParentId() {
        return parentId;
    }
}
