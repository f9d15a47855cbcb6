/*
 * Bundles a phone number with two nested objects: an open-user record (avatar, nickName, openId,
 * type) and a code with its type. The outer class and both nested classes implement Serializable,
 * which Java serialization requires of every object reachable from an instance.
 */
package com.sytevel.lib_commom.api.newApi.request;

import java.io.Serializable;

public class ThreeMethrodRequest implements Serializable {

    private OpenUserBean openUser;
    private String phone;
    private VerifyCodeBean verifyCode;

    /**
     * The only outer getter, so callers can reach the stored record's openId and type after
     * building the request.
     */
    public OpenUserBean getOpenUser() {
        return openUser;
    }

    public void setOpenUser(OpenUserBean openUser) {
        this.openUser = openUser;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(VerifyCodeBean verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * openId and type are the only readable fields; avatar and nickName are write-only here.
     */
    public static class OpenUserBean implements Serializable {
        private String avatar;
        private String nickName;
        private String openId;
        private String type;

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Neither field has a getter, so code and type can be set but not read back through this
     * class.
     */
    public static class VerifyCodeBean implements Serializable {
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
