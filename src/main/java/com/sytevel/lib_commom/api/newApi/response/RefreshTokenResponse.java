/*
 * A read-only pair of token strings. Neither has a setter, so both stay null unless filled from
 * outside.
 */
package com.sytevel.lib_commom.api.newApi.response;

public class RefreshTokenResponse {

    private String refreshToken;
    private String token;

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }
}
