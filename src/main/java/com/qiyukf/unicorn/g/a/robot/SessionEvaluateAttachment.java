/*
 * Read-only holder for a session evaluation message under JsonType 6: the evaluate value, the
 * session id and the raw evaluation settings JSON, all filled from annotated fields and exposed
 * through getters.
 */
package com.qiyukf.unicorn.g.a.robot;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

@JsonType(value = 6)
public class SessionEvaluateAttachment extends BaseAttachment {

    @JsonField("evaluate")
    private int evaluate;

    @JsonField("sessionid")
    private long sessionId;

    /**
     * 本次会话的评价设置（JSON）
     */
    @JsonField("evaluation_setting")
    private String evaluationData;

    public final String getEvaluationData() {
        return evaluationData;
    }

    public final long getSessionId() {
        return sessionId;
    }

    public final int getEvaluate() {
        return evaluate;
    }
}
