/*
 * Holds a user's profile strings and numeric userId, all read-only. gender is a free String, not
 * an enum, so any comparison must match the exact text received.
 */
package com.sytevel.lib_commom.api.newApi.response;

public class UserInfoResponse {

    private String avatar;
    private String gender;
    private String name;
    private String phone;
    private String realName;
    private int userId;

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public int getUserId() {
        return userId;
    }
}
