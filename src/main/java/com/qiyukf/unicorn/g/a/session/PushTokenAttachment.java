/*
 * Message under JsonType 110 carrying one push token string, which the caller sets through
 * setPushToken.
 */
package com.qiyukf.unicorn.g.a.session;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

@JsonType(value = 110)
public class PushTokenAttachment extends BaseAttachment {

    @JsonField("push_token")
    private String pushToken;

    public final void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
