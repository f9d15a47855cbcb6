/*
 * Session event for cmd 502 with an event number and a data string; only data has a getter.
 */
package com.qiyukf.unicorn.protocol.attach.robot;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

/**
 * 会话事件，type 502。
 */
@JsonType(502)
public class SessionEventAttachment extends BaseAttachment {

    @JsonField("event")
    private int event;

    /**
     * Nested JSON arrives here as its text.
     */
    @JsonField("data")
    private String data;

    public final String getData() {
        return data;
    }
}
