/*
 * Serializable request with a del flag and a serial number string; the getOrderId and setOrderId
 * pair read and write that serial number.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

import java.io.Serializable;

public class OrderIdDeleteRequest implements Serializable {

    private boolean del;
    private String serialNum;

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public String getOrderId() {
        return serialNum;
    }

    public void setOrderId(String serialNum) {
        this.serialNum = serialNum;
    }


}
