/*
 * Serializable bean with one long field, totalSecond, which the getVcode and setVcode accessors
 * read and write.
 */
package com.sytevel.lib_commom.api.integral.response;

import java.io.Serializable;

public class TransferCodeResponse implements Serializable {
    private long totalSecond;

    public long getVcode() {
        return totalSecond;
    }

    public void setVcode(long vcode) {
        this.totalSecond = vcode;
    }
}
