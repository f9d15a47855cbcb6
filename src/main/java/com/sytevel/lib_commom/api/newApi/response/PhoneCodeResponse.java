/*
 * A mutable, Serializable pair of code and phone strings with no checks. No serialVersionUID is
 * declared, so changing the fields changes the computed default.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.io.Serializable;

public class PhoneCodeResponse implements Serializable {

    private String code;
    private String phone;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
