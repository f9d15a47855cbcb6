/*
 * Describes a chat message as the rest of the SDK sees it: which session it belongs to, who sent
 * it and in which direction, its text body or attachment, its message type and its delivery
 * status. Setters for status, direction, time, attachment, type and sender let a message change
 * after it is built, and isSameMessage compares two instances as one message. MessageFactory hands
 * out its MessageImpl builds through this type.
 */
package com.qiyukf.nimlib.sdk.message.model;

import com.qiyukf.nimlib.sdk.message.type.MessageType;
import com.qiyukf.nimlib.sdk.message.type.MsgDirection;
import com.qiyukf.nimlib.sdk.message.type.SessionType;
import com.qiyukf.unicorn.im.message.BaseMessage;
import com.qiyukf.unicorn.im.message.MsgStatus;
import com.qiyukf.unicorn.im.message.attachment.MessageAttachment;

public interface MessageInfo extends BaseMessage {
    /**
     * 获取会话 ID。
     */
    String getSessionId();
    
    /**
     * 消息的发送账号
     */
    String getFromAccount();

    /**
     * 发送消息的类型
     */
    SessionType getSessionType();

    /**
     * 消息的方向，发送或者收到
     */
    MsgDirection getDirection();

    /**
     * 消息体
     */
    String getContent();

    /**
     * 获取消息类型
     */
    MessageType getMessageType();

    /**
     * 获取消息状态
     */
    MsgStatus getStatus();

    /**
     * 设置发送状态
     *
     * @param status 消息状态
     */
    void setStatus(MsgStatus status);

    /**
     * 设置方向，发送或接收
     *
     * @param direct 消息方向
     */
    void setDirection(MsgDirection direct);

    /**
     * 设置时间
     *
     * @param time 时间
     */
    void setTime(long time);

    /**
     * 设置消息的附件
     */
    void setAttachment(MessageAttachment attachment);

    /**
     * 设置消息类型
     */
    void setMessageType(MessageType messageType);

    void setFromAccount(String fromAccount);

    boolean isSameMessage(MessageInfo messageInfo);
}
