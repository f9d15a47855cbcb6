/*
 * Read-only view shared by message types: identity, time, the attachment with its transfer status,
 * and server extension data.
 */
package com.qiyukf.unicorn.im.message;

import com.qiyukf.nimlib.sdk.message.type.AttachStatus;
import com.qiyukf.unicorn.im.message.attachment.MessageAttachment;

import org.json.JSONObject;

/**
 * 消息的公共部分
 */
public interface BaseMessage {

    /**
     * 消息的客户端唯一 ID
     */
    String getUuid();

    long getTime();

    MessageAttachment getAttachment();

    /**
     * 附件的传输状态
     */
    AttachStatus getAttachStatus();

    /**
     * 服务器下发的扩展字段
     */
    JSONObject getRemoteExtension();
}
