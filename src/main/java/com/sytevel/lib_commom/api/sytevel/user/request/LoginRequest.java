/*
 * Builds a login body through write-only setters; loginType selects the mode, and whichever of
 * name, password, phone or verifyCode is not set stays null.
 */
package com.sytevel.lib_commom.api.sytevel.user.request;

/**
 * Login by password or by SMS code (loginType).
 */
public class LoginRequest {

    private String loginType;
    private String name;
    private String password;
    private String phone;
    private VerifyCodeBean verifyCode;

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(VerifyCodeBean verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * Holds only the code; unlike RegisterRequest.VerifyCodeBean, it carries no phone.
     */
    public static class VerifyCodeBean {

        private String code;

        public void setCode(String code) {
            this.code = code;
        }
    }
}
