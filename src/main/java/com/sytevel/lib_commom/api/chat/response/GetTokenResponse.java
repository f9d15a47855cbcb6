package com.sytevel.lib_commom.api.chat.response;

/**
 * Reply of POST /chat/token: the chat (IM) token.
 */
public class GetTokenResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
