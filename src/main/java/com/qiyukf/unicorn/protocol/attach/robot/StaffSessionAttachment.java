/*
 * Session request and reply for cmd 2, carrying staff identity, queue details and session
 * settings. It extends RobotRichTextAttachment, so the "message" key is also parsed and getContent
 * shows it as plain text. markAsRequest and setSessionId prepare an outgoing instance, and replies
 * are read through the getters.
 */
package com.qiyukf.unicorn.protocol.attach.robot;

import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

import java.io.Serializable;

/**
 * 会话请求与应答，type 2。应答码 200 = 接入会话，203 = 排队，其他 = 未接入。
 */
@JsonType(2)
public class StaffSessionAttachment extends RobotRichTextAttachment {

    /**
     * Parsed with optInt, so a missing key leaves 0.
     */
    @JsonField("code")
    private int code;

    @JsonField("sessionid")
    private String sessionId;

    /**
     * Always serialized because it is a primitive: 1 after markAsRequest, otherwise 0 or the
     * parsed value.
     */
    @JsonField("request")
    private int request;

    @JsonField("starttime")
    private long startTime;

    @JsonField("nickname")
    private String nickname;

    @JsonField("avatar")
    private String avatar;

    @JsonField("iconurl")
    private String icon;

    @JsonField("queue_notice")
    private String queueNotice;

    @JsonField("tag")
    private String tag;

    @JsonField("status")
    private int status;

    @JsonField("mode")
    private int mode;

    /**
     * 接待的客服 ID
     */
    @JsonField("staffid")
    private long staffId;

    /**
     * 接待的客服分组 ID
     */
    @JsonField("groupid")
    private long groupId;

    @JsonField("position")
    private int position;

    @JsonField("urgent")
    private boolean urgent;

    @JsonField("session_tag")
    private String sessionTag;

    /**
     * Kept as raw JSON text; getMessageConfig wraps it on demand.
     */
    @JsonField("message_config")
    private String messageConfig;

    public final void markAsRequest() {
        this.request = 1;
    }

    /**
     * Overwrites whatever parse set; pair it with markAsRequest before serializing an outgoing
     * request.
     */
    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final int getCode() {
        return code;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getQueueNotice() {
        return queueNotice;
    }

    public final String getTag() {
        return tag;
    }

    public final int getStatus() {
        return status;
    }

    public final int getMode() {
        return mode;
    }

    public final long getStaffId() {
        return staffId;
    }

    public final long getGroupId() {
        return groupId;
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

    public final MessageConfig getMessageConfig() {
        // Creates a new wrapper on each call and returns null when no config was received.
        return messageConfig == null ? null : new MessageConfig(messageConfig);
    }

    /**
     * 会话项
     */
    public static final class Item implements Serializable {
    }

    /**
     * 本次会话的消息设置（服务器下发的 JSON）
     */
    public static final class MessageConfig implements Serializable {

        /**
         * Stored unparsed; toJson returns the same string.
         */
        private final String json;

        public MessageConfig(String json) {
            this.json = json;
        }

        public String toJson() {
            return json;
        }
    }
}
