package com.sytevel.lib_commom.api.sytevel.user.request;

/**
 * Phone an SMS code is sent to, and what it is for (type).
 */
public class VerifyCodeRequest {

    private String phone;
    private String type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
