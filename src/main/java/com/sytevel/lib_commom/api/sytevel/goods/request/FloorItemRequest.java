/*
 * Serializable holder for a long floorId, wider than the int used by FloorIdRequest.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;

public class FloorItemRequest implements Serializable {
    private long floorId ;

    public long getFloorId() {
        return floorId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }
}
