/*
 * Carries a session-level message whose payload is a protocol BaseAttachment rather than text,
 * addressed by session ID and type, with a sender and a time. MessageFactory.createSessionMessage
 * fills it directly, and the content can also be rebuilt from JSON through setContentFromJson.
 * persistent starts true and extra starts null until set. Java serialization of an instance also
 * needs a serializable content object whenever content is non-null.
 */
package com.qiyukf.nimlib.sdk.message.model;

import com.qiyukf.nimlib.sdk.message.type.SessionType;
import com.qiyukf.unicorn.protocol.attach.AttachmentDispatcher;
import com.qiyukf.unicorn.protocol.attach.BaseAttachment;

import java.io.Serializable;

/**
 * 消息。
 */
public class SessionMessage implements Serializable {

    /**
     * 会话 ID。
     */
    private String sessionId;

    /**
     * 会话类型。
     */
    private SessionType sessionType;

    /**
     * 发送者账号。
     */
    private String fromAccount;

    /**
     * 消息时间。
     */
    private long time;

    /**
     * 消息内容。
     */
    private BaseAttachment content;

    /**
     * 是否可被存储。
     */
    private boolean persistent = true;

    /**
     * 消息扩展。
     */
    private String extra;

    /**
     * 获取消息的会话 ID。
     */
    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * 获取消息的会话类型。
     */
    public SessionType getSessionType() {
        return this.sessionType;
    }

    /**
     * 获取消息时间。
     */
    public long getTime() {
        return this.time;
    }

    /**
     * 获取消息内容。
     */
    public BaseAttachment getContent() {
        return this.content;
    }

    /**
     * 是否可被存储
     */
    public boolean isPersistent() {
        return this.persistent;
    }

    /**
     * 获取消息的扩展字段
     */
    public String getExtra() {
        return this.extra;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setTime(long time) {
        this.time = time;
    }


    /**
     * Hands the JSON to the shared AttachmentDispatcher instance and casts the result to
     * BaseAttachment; a parsed attachment of another type makes the cast throw ClassCastException,
     * and a null result is stored as null content.
     */
    public void setContentFromJson(String content) {

        BaseAttachment messageAttachment = (BaseAttachment) AttachmentDispatcher.getInstance().createAttachment(content);
        this.content = messageAttachment;
    }

    public void setContent(BaseAttachment content) {
        this.content = content;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
