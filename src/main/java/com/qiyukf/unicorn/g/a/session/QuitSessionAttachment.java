/*
 * Message under JsonType 26 carrying a session id.
 */
package com.qiyukf.unicorn.g.a.session;

import android.content.Context;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

@JsonType(value = 26)
public class QuitSessionAttachment extends BaseAttachment {

    @JsonField("sessionid")
    private long sessionId;

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String getContent(Context context) {
        return "[" + context.getString(R.string.ysf_msg_quit_session_tips) + "]";
    }
}
