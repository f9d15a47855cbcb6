/*
 * Read-only queue state parsed from cmd 15: code, wait time, position, urgency and session tag.
 * Keys that are absent leave 0, false or null.
 */
package com.qiyukf.unicorn.protocol.attach.robot;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

/**
 * 排队状态，type 15。200 = 仍在排队，301 = 已出队，302 = 排队取消。
 */
@JsonType(15)
public class QueueStatusAttachment extends BaseAttachment {

    @JsonField("code")
    private int code;

    /**
     * Declared long, so parse reads it with optLong and large values are not cut down to int.
     */
    @JsonField("wait_time")
    private long waitTime;

    @JsonField("position")
    private int position;

    @JsonField("urgent")
    private boolean urgent;

    @JsonField("session_tag")
    private String sessionTag;

    public final int getCode() {
        return code;
    }

    public final long getWaitTime() {
        return waitTime;
    }

    public final int getPosition() {
        return position;
    }

    public final boolean isUrgent() {
        return urgent;
    }

    public final String getSessionTag() {
        return sessionTag;
    }
}
