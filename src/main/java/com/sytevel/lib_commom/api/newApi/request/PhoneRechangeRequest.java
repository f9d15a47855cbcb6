/*
 * Holds a phone number, a pay type, a user id and an int total. It implements Serializable so
 * instances can pass through Java serialization.
 */
package com.sytevel.lib_commom.api.newApi.request;

import java.io.Serializable;

public class PhoneRechangeRequest implements Serializable {

    private String payType;
    private String phone;
    /**
     * A primitive with a getter, so it reads 0 until set and can be read back.
     */
    private int total;
    private Integer userId;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
