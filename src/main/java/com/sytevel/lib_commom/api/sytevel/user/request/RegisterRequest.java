/*
 * Builds a registration body through write-only setters, with the SMS code nested in its own bean.
 */
package com.sytevel.lib_commom.api.sytevel.user.request;

/**
 * A new account with the SMS code sent to its phone.
 */
public class RegisterRequest {

    private String name;
    private String password;
    private String phone;
    private VerifyCodeBean verifyCode;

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

    public static class VerifyCodeBean {

        /**
         * This phone is separate from the outer phone field; setPhone on the request does not fill
         * it, so both must be set.
         */
        private String phone;
        private String code;

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
