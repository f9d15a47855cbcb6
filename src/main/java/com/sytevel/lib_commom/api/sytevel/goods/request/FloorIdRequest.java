/*
 * Serializable holder for an int floorId with a plain getter and setter.
 */
package com.sytevel.lib_commom.api.sytevel.goods.request;

import java.io.Serializable;

public class FloorIdRequest implements Serializable {

    private int floorId;

    public int getFloorId() {
        return floorId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }
}
