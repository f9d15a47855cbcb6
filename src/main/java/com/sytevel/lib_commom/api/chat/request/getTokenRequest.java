package com.sytevel.lib_commom.api.chat.request;

/**
 * Body of POST /chat/token: the user for whom the chat (IM) token is issued.
 */
public class getTokenRequest {

    private String userId;
    private String name;
    private String portraitUri;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }
}
