/*
 * Message under JsonType 135 carrying a message session id and a status code.
 */
package com.qiyukf.unicorn.g.a.session;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

@JsonType(value = 135)
public final class SessionStatusAttachment extends BaseAttachment {

    @JsonField("msgSessionId")
    private String msgSessionId;

    @JsonField("status")
    private int status;

    /**
     * Both values are set only through this constructor; the class has no setters or getters.
     */
    public SessionStatusAttachment(String msgSessionId, int status) {
        this.msgSessionId = msgSessionId;
        this.status = status;
    }
}
