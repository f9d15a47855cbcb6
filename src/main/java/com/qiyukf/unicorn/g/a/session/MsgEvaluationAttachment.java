/*
 * Message under JsonType 64 pairing an evaluation value with the client-side id of the message it
 * refers to, both set by the caller.
 */
package com.qiyukf.unicorn.g.a.session;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

@JsonType(value = 64)
public final class MsgEvaluationAttachment extends BaseAttachment {

    @JsonField("msgidClient")
    private String msgIdClient;

    @JsonField("evaluation")
    private int evaluation;

    public final void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public final void setMsgIdClient(String msgIdClient) {
        this.msgIdClient = msgIdClient;
    }
}
