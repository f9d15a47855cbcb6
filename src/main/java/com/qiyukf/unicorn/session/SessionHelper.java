/*
 * Sends attachments as session messages and reads the server's message type from a message's
 * remote extension.
 */
package com.qiyukf.unicorn.session;

import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.message.MessageFactory;
import com.qiyukf.nimlib.sdk.message.MessageService;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.model.SessionMessage;
import com.qiyukf.nimlib.util.JsonHelper;
import com.qiyukf.unicorn.protocol.attach.BaseAttachment;

/**
 * 会话控制消息的发送
 */
public final class SessionHelper {

    /**
     * @param silent true 时消息不在本地保存（如已读回执）
     */
    public static InvocationFuture<Void> sendAttachment(BaseAttachment attachment, String sessionId, boolean silent) {
        SessionMessage message = MessageFactory.createSessionMessage(attachment, sessionId);
        // Silent messages are still sent but marked non-persistent, so they are not kept locally.
        message.setPersistent(!silent);
        return com.qiyukf.nimlib.sdk.c_2.a(MessageService.class).sendMessage(message);
    }

    /**
     * 服务器在扩展字段 "type" 里给出的消息类别；2 = 客服消息（需要已读回执）。
     */
    public static int getMessageType(MessageInfo message) {
        // Reads the "type" key from the remote extension through JsonHelper.
        return JsonHelper.getInt(message.getRemoteExtension(), "type");
    }
}
