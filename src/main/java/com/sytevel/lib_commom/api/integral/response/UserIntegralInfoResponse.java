/*
 * Serializable response bean describing a user's points account: a user name and phone, an int
 * total, and an int newIntegral with its int newIntegralType and newMessage string. Accessors are
 * plain pass-throughs with no validation.
 */
package com.sytevel.lib_commom.api.integral.response;

import java.io.Serializable;

public class UserIntegralInfoResponse implements Serializable {

    private int newIntegral;
    /**
     * newIntegralType is a bare int with no constants defined here, so its meaning rests on the
     * code that fills and reads it. It defaults to 0.
     */
    private int newIntegralType;
    private String newMessage;
    private String phone;
    private int totalIntegral;
    private String userName;

    public int getNewIntegral() {
        return newIntegral;
    }

    public void setNewIntegral(int newIntegral) {
        this.newIntegral = newIntegral;
    }

    public int getNewIntegralType() {
        return newIntegralType;
    }

    public void setNewIntegralType(int newIntegralType) {
        this.newIntegralType = newIntegralType;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public void setNewMessage(String newMessage) {
        this.newMessage = newMessage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
