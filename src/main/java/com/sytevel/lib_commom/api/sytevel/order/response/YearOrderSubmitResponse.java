/*
 * Holds a single wait flag for a submitted order, false until setWait(true) is called.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import java.io.Serializable;

public class YearOrderSubmitResponse implements Serializable {

    private boolean wait;

    public boolean isWait() {
        return wait;
    }

    public void setWait(boolean wait) {
        this.wait = wait;
    }
}
