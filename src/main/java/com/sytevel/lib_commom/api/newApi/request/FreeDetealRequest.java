/*
 * Request bean holding a single int zeroConcretId, defaulting to 0, with a plain getter and
 * setter.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class FreeDetealRequest {

    private int zeroConcretId ;

    public int getZeroConcretId() {
        return zeroConcretId;
    }

    public void setZeroConcretId(int zeroConcretId) {
        this.zeroConcretId = zeroConcretId;
    }

}
