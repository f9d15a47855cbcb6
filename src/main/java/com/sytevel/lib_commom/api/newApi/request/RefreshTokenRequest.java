/*
 * Carries a user id together with a token string and a refreshToken string; none of them can be
 * read back from this class.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class RefreshTokenRequest {

    private String refreshToken;
    private String token;
    private Integer userId;

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
