/*
 * Filled by callers through setters only: a password, a phone and a nested verify code with code
 * and type strings. It has no getters, so nothing in this class reads the values back.
 */
package com.sytevel.lib_commom.api.newApi.response;

public class FindPasswordRequest {

    private String password;
    private String phone;
    /**
     * Stays null unless setVerifyCode is called.
     */
    private VerifyCodeBean verifyCode;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(VerifyCodeBean verifyCode) {
        this.verifyCode = verifyCode;
    }

    public static class VerifyCodeBean {
        private String code;
        private String type;

        public void setCode(String code) {
            this.code = code;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
