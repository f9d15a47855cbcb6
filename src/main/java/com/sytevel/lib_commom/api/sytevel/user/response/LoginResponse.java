/*
 * Holds the login result as read-only fields; id is an int and userId a separate string, so keep
 * track of which identifier each caller needs.
 */
package com.sytevel.lib_commom.api.sytevel.user.response;

/**
 * The logged-in user and its access and refresh tokens.
 */
public class LoginResponse {

    private int id;
    private String userId;
    private String name;
    private String phone;
    private String avatar;
    private String loginType;
    /**
     * token and refreshToken are two distinct strings; nothing here stores or refreshes them.
     */
    private String token;
    private String refreshToken;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
