/*
 * Builds outgoing message objects for a session. Most builders start from createMessage, which
 * stamps a fresh UUID, the current account from AccountCache, outgoing direction, sending status
 * and the current clock time, then set a content type and either text or an attachment.
 * createSessionMessage instead fills a SessionMessage carrying a protocol attachment, and
 * createTimedMessage makes a bare MessageImpl holding only session and time.
 */
package com.qiyukf.nimlib.sdk.message;

import com.qiyukf.nimlib.AccountCache;
import com.qiyukf.nimlib.message.MessageImpl;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.model.MessageOptions;
import com.qiyukf.nimlib.sdk.message.model.SessionMessage;
import com.qiyukf.nimlib.sdk.message.type.MessageType;
import com.qiyukf.nimlib.sdk.message.type.MsgDirection;
import com.qiyukf.nimlib.sdk.message.type.SessionType;
import com.qiyukf.nimlib.util.image.ImageUtil;
import com.qiyukf.nimlib.util.string.StringUtil;
import com.qiyukf.unicorn.im.message.MsgStatus;
import com.qiyukf.unicorn.im.message.attachment.AudioAttachment;
import com.qiyukf.unicorn.im.message.attachment.ImageAttachment;
import com.qiyukf.unicorn.im.message.attachment.MessageAttachment;
import com.qiyukf.unicorn.protocol.attach.BaseAttachment;

import java.io.File;

/**
 * 用于构建消息的工具类。
 */
public class MessageFactory {

    /**
     * Shared starting point for the outgoing MessageImpl builders below; callers still set the
     * content type and payload afterwards. The time comes from System.currentTimeMillis, so two
     * messages built in the same millisecond share a timestamp and differ only by UUID.
     */
    private static MessageImpl createMessage(String sessionId, SessionType sessionType) {
        MessageImpl msg = new MessageImpl();
        msg.setUuid(StringUtil.generateUuid());
        msg.setSessionId(sessionId);
        msg.setFromAccount(AccountCache.getAccount());
        msg.setDirection(MsgDirection.Out);
        msg.setStatus(MsgStatus.sending);
        msg.setSessionType(sessionType);
        msg.setTime(System.currentTimeMillis());

        return msg;
    }


    /**
     * The session type is fixed to Ysf whatever session is passed, and persistence stays at
     * SessionMessage's default of true; the attachment is stored as given, with no check.
     */
    public static SessionMessage createSessionMessage(BaseAttachment attachment, String sessionId) {

        SessionMessage sessionMessage = new SessionMessage();
        sessionMessage.setSessionId(sessionId);
        sessionMessage.setSessionType(SessionType.Ysf);
        sessionMessage.setFromAccount(AccountCache.getAccount());
        sessionMessage.setContent(attachment);
        sessionMessage.setTime(System.currentTimeMillis());
        return sessionMessage;
    }

    /**
     * Sets only session ID, type and the caller's time; unlike createMessage it assigns no UUID,
     * sender, direction or status, so those keep whatever MessageImpl starts with.
     */
    public static MessageInfo createTimedMessage(String sessionId, SessionType sessionType, long time) {
        MessageImpl msg = new MessageImpl();
        msg.setSessionId(sessionId);
        msg.setSessionType(sessionType);
        msg.setTime(time);

        return msg;
    }
    /**
     * 创建卡片消息
     *
     * @param sessionId         会话ID
     * @param sessionType       会话类型
     * @param attachment        附件
     * @return                  构造完成的消息
     */
    public static MessageInfo createAttachmentMessage(String sessionId, SessionType sessionType,
    		                                     MessageAttachment attachment) {
        // Delegates to createCustomMessage with null content and null options, so the result is a
        // custom-type message whose only payload is the attachment.
        return createCustomMessage(sessionId, sessionType, null, attachment, null);
    }

    /**
     * 创建语音消息。
     *
     * @param sessionId         会话ID
     * @param sessionType       会话类型
     * @param file              录音文件
     * @param duration          录音时长（毫秒）
     * @param bAutoPlay         是否自动播放
     * @return                  构造完成的消息
     */
    public static MessageInfo createAudioMessage(String sessionId, SessionType sessionType,
    									    File file, long duration,boolean bAutoPlay ) {
        // file must be non-null because its path, length and name are read directly; File.length
        // returns 0 when the file does not exist.
        MessageImpl msg = createMessage(sessionId, sessionType);
        msg.setContentType(MessageType.audio.getValue());
        AudioAttachment attachment = new AudioAttachment();
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());
        // Positive durations under one second are raised to 1000 ms: 350 becomes 1000, while 0,
        // negative values and 1500 pass through unchanged.
        attachment.setDuration((duration > 0 && duration < 1000) ? 1000 : duration);
        attachment.setAutoPlay(bAutoPlay);
        attachment.setExtension(StringUtil.getExtension(file.getName()));
        msg.setAttachment(attachment);

        return msg;
    }

    /**
     * 创建图片消息。
     *
     * @param sessionId         会话ID
     * @param sessionType       会话类型
     * @param file              图片文件
     * @param displayName       文件名
     * @return                  构造完成的消息
     */
    public static MessageInfo createImageMessage(String sessionId,
    		                                   SessionType sessionType,
    		                                   File file, 
    		                                   String displayName) {
        MessageImpl msg = createMessage(sessionId, sessionType);
        msg.setContentType(MessageType.image.getValue());
        ImageAttachment attachment = new ImageAttachment();
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());

        // The returned array is read as width at index 0 and height at index 1.
        int[] dimension = ImageUtil.getImageSize(file.getPath());
        attachment.setWidth(dimension[0]);
        attachment.setHeight(dimension[1]);

        attachment.setDisplayName(displayName);
        attachment.setExtension(StringUtil.getExtension(file.getName()));
        msg.setAttachment(attachment);

        return msg;
    }

    /**
     * 创建文本消息。
     *
     * @param sessionId         会话ID
     * @param sessionType       会话类型
     * @param text              文本内容
     * @return                  构造完成的消息
     */
    public static MessageInfo createTextMessage(String sessionId,
    		                                  SessionType sessionType,
    		                                  String text) {
        // The text goes into the message content itself; no attachment is set.
        MessageImpl msg = createMessage(sessionId, sessionType);
        msg.setContentType(MessageType.text.getValue());
        msg.setContent(text);

        return msg;
    }

    /**
     * 创建卡片消息。
     *
     * @param sessionId         会话ID
     * @param sessionType       会话类型
     * @param content           消息
     * @param attachment        附件
     * @param options           消息配置
     * @return                  构造完成的消息
     */
    public static MessageInfo createCustomMessage(String sessionId,
    		                                    SessionType sessionType,
    		                                    String content,
    		                                    MessageAttachment attachment,
    		                                    MessageOptions options) {
        // content, attachment and options may each be null and are stored as passed.
        MessageImpl msg = createMessage(sessionId, sessionType);
        msg.setContentType(MessageType.custom.getValue());
        msg.setContent(content);
        msg.setAttachment(attachment);
        msg.setOptions(options);

        return msg;
    }
}
