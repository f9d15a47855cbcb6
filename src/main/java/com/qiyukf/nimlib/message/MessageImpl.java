/*
 * Plain mutable message record implementing MessageInfo. Identity follows the uuid: isSameMessage,
 * equals and hashCode treat objects with the same non-null uuid as one message, and an object
 * without a uuid equals only itself. New instances start as text with the def attach status; other
 * fields stay null or zero until set.
 */
package com.qiyukf.nimlib.message;

import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.model.MessageOptions;
import com.qiyukf.nimlib.sdk.message.type.AttachStatus;
import com.qiyukf.nimlib.sdk.message.type.MessageType;
import com.qiyukf.nimlib.sdk.message.type.MsgDirection;
import com.qiyukf.nimlib.sdk.message.type.SessionType;
import com.qiyukf.unicorn.im.message.MsgStatus;
import com.qiyukf.unicorn.im.message.attachment.MessageAttachment;

import org.json.JSONObject;

/**
 * 消息实现；同一 uuid 即同一条消息。
 */
public class MessageImpl implements MessageInfo {

    private String uuid;
    private String sessionId;
    private SessionType sessionType;
    private String fromAccount;
    private MsgDirection direction;
    /**
     * Null until set; MessageListPanel's menu checks it for fail.
     */
    private MsgStatus status;
    /**
     * Defaults to text; both setContentType and setMessageType overwrite it.
     */
    private MessageType messageType = MessageType.text;
    private String content;
    private long time;
    private MessageAttachment attachment;
    private AttachStatus attachStatus = AttachStatus.def;
    private JSONObject remoteExtension;
    private MessageOptions options;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public void setContentType(int type) {
        // Converts a numeric type code through MessageType.fromValue.
        this.messageType = MessageType.fromValue(type);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAttachStatus(AttachStatus attachStatus) {
        this.attachStatus = attachStatus;
    }

    public void setRemoteExtension(JSONObject remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    public void setOptions(MessageOptions options) {
        this.options = options;
    }

    public MessageOptions getOptions() {
        return options;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MessageAttachment getAttachment() {
        return attachment;
    }

    @Override
    public AttachStatus getAttachStatus() {
        return attachStatus;
    }

    @Override
    public JSONObject getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public SessionType getSessionType() {
        return sessionType;
    }

    @Override
    public MsgDirection getDirection() {
        return direction;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MessageType getMessageType() {
        return messageType;
    }

    @Override
    public MsgStatus getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatus status) {
        this.status = status;
    }

    @Override
    public void setDirection(MsgDirection direct) {
        this.direction = direct;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void setAttachment(MessageAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    @Override
    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    @Override
    public boolean isSameMessage(MessageInfo messageInfo) {
        // For example, two objects with uuid a1 match, while two objects with a null uuid match
        // only if they are the same object.
        return messageInfo != null && (messageInfo == this || (uuid != null && uuid.equals(messageInfo.getUuid())));
    }

    @Override
    public boolean equals(Object o) {
        // Accepts any MessageInfo, not only MessageImpl, and compares by the other object's
        // getUuid.
        return o instanceof MessageInfo && isSameMessage((MessageInfo) o);
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash when uuid is null, matching equals. The hash changes
        // when uuid is set, so set it before storing the object in a hash-based collection.
        return uuid == null ? System.identityHashCode(this) : uuid.hashCode();
    }
}
