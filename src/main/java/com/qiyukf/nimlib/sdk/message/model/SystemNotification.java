/*
 * Value holder for one system notification: its kind, numeric ID, target ID, sender account,
 * timestamp, status, postscript text and a JSON payload string. Fields are filled through setters
 * and read back through getters. The kind is kept as a SystemMessageType constant but set from its
 * raw integer code.
 */
package com.qiyukf.nimlib.sdk.message.model;

import com.qiyukf.nimlib.sdk.message.type.SystemMessageStatus;
import com.qiyukf.nimlib.sdk.message.type.SystemMessageType;

import java.io.Serializable;

public class SystemNotification implements Serializable {

    /**
     * 系统通知消息的类型。
     */
    private SystemMessageType type;

    /**
     * 该条系统通知的唯一标识。
     */
    private long id;

    /**
     * 目标 ID。
     */
    private String targetId;

    /**
     * 来自用户的账号。
     */
    private String fromAccount;

    /**
     * 对应消息的时间戳。
     */
    private long time;

    /**
     * 通知状态。
     */
    private SystemMessageStatus state;

    /**
     * 通知正文。
     */
    private String postscript;

    /**
     * 通知数据，以 JSON 格式。
     */
    private String attachJson;

    public SystemNotification() {
    }

    public SystemMessageType getType() {
        return type;
    }

    /**
     * Maps the integer through SystemMessageType.fromValue, so an unknown code such as 4 is stored
     * as undefined rather than rejected.
     */
    public void setType(int type) {
        this.type = SystemMessageType.fromValue(type);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setState(SystemMessageStatus state) {
        this.state = state;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setPostscript(String content) {
        this.postscript = content;
    }

    public long getTime() {
        return time;
    }

    /**
     * Kept as the raw JSON string; nothing in this class parses it.
     */
    public void setAttachJson(String attachJson) {
        this.attachJson = attachJson;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public SystemMessageStatus getState() {
        return state;
    }

    public String getPostscript() {
        return postscript;
    }

    public String getAttachJson() {
        return attachJson;
    }
}
