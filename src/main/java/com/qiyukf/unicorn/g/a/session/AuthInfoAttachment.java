/*
 * Outgoing message under JsonType 52 carrying a token, a foreign id and a user info string, each
 * set through its own setter.
 */
package com.qiyukf.unicorn.g.a.session;

import android.text.TextUtils;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

@JsonType(value = 52)
public final class AuthInfoAttachment extends BaseAttachment {

    @JsonField("authToken")
    private String authToken;

    @JsonField("foreignid")
    private String foreignId;

    @JsonField("userinfo")
    private String userInfo;

    public final void setAuthToken(String authToken) {
        // An empty token is stored as null, so an empty string and a missing token end up in the
        // same state.
        this.authToken = TextUtils.isEmpty(authToken) ? null : authToken;
    }

    public final void setForeignId(String foreignId) {
        this.foreignId = foreignId;
    }

    public final void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
