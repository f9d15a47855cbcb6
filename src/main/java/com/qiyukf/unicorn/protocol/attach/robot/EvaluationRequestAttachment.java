/*
 * Carries the evaluation setting sent with cmd 50 as raw text.
 */
package com.qiyukf.unicorn.protocol.attach.robot;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

/**
 * 客服邀请评价，type 50；带评价设置。
 */
@JsonType(50)
public class EvaluationRequestAttachment extends BaseAttachment {

    /**
     * If the server sends an object here, parse stores its JSON text through String.valueOf.
     */
    @JsonField("evaluation_setting")
    private String evaluationData;

    public final String getEvaluationData() {
        return evaluationData;
    }
}
