package com.qiyukf.nimlib.sdk.message;

import com.qiyukf.nimlib.sdk.AbortableFuture;
import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.message.attachment.AttachmentParser;
import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.model.QueryType;
import com.qiyukf.nimlib.sdk.message.model.RecentContact;
import com.qiyukf.nimlib.sdk.message.model.SessionMessage;
import com.qiyukf.nimlib.sdk.message.type.SessionType;
import com.qiyukf.unicorn.im.message.attachment.FileAttachment;

import java.util.List;

public interface MessageService {

    /**
     * 默认的会话ID
     */
    String DEFAULT_SESSION_ID = null;

    /**
     * 发送自定义消息。
     *
     * @param message 待发送消息
     * @return 发送消息过程
     */
    InvocationFuture<Void> sendMessage(SessionMessage message);

    /**
     * 注册自定义附件的解析器。
     *
     * @param parser {@link AttachmentParser} 实例
     */
    void registerAttachmentParser(AttachmentParser parser);

    /**
     * 查询本地历史消息。
     *
     * @param msg     查询参照信息
     * @param limit   消息条数
     * @param reverse 是否反向查询
     * @return 查询过程
     */
    InvocationFuture<List<MessageInfo>> queryMessageHistory(MessageInfo msg, int limit, boolean reverse);

    /**
     * 查询指定类型的缓存历史记录
     *
     * @param anchor  查询参照信息
     * @param type    消息的类型
     * @param limit   消息条数
     * @param reverse 是否反向查询
     * @return 查询过程
     */
    InvocationFuture<List<MessageInfo>> queryMessageHistoryByType(MessageInfo anchor, QueryType type, int limit, final boolean reverse);

    /**
     * 重发消息。
     *
     * @param msg             待重发消息
     * @param quotePreviousMsg 是否引用上一条消息
     * @return 重发过程
     */
    InvocationFuture<Void> resendMessage(MessageInfo msg, boolean quotePreviousMsg);

    /**
     * 撤回消息。
     *
     * @param message 待撤回消息
     * @param markRevoked 是否标记消息被撤回
     * @return 撤回过程
     */
    InvocationFuture<Void> revokeMessage(MessageInfo message, boolean markRevoked);

    /**
     * 删除本地消息。
     *
     * @param message 待删除消息
     */
    void deleteMessage(MessageInfo message);

    /**
     * 更新本地消息。
     *
     * @param msg         消息
     * @param isAddUnread 是否增加未读数
     */
    void updateLocalMessage(MessageInfo msg, boolean isAddUnread);

    void updateMessage(MessageInfo msg, boolean isAddUnread);

    /**
     * 插入一条本地消息。
     *
     * @param msg    消息
     * @param notify 是否通知观察者
     */
    void saveMessageToLocal(MessageInfo msg, boolean notify);

    /**
     * 从服务器获取指定消息的附件资源。
     *
     * @param message   消息
     * @param thumbnail 是否是缩率图
     * @return 附件下载过程
     */
    AbortableFuture<Void> downloadAttachment(MessageInfo message, boolean thumbnail);

    /**
     * 获取本地消息。
     *
     * @param uuid        消息 UUID
     * @param sessionType 会话类型
     * @return 消息的实例
     */
    MessageInfo getLocalMessage(String uuid, SessionType sessionType);

    /**
     * 获取最近会话消息。
     *
     * @return 最近会话消息列表
     */
    List<RecentContact> getRecentSessions();

    /**
     * 拉取历史记录。
     *
     * @param query   查询参照信息
     * @return 查询过程
     */
    AbortableFuture<FileAttachment> queryHistory(FileAttachment query);

    /**
     * 上传文件。
     *
     * @param sessionId     会话ID
     * @param filePath      文件路径
     * @param time          时间点
     * @return 上传过程
     */
    AbortableFuture<String> uploadFile(String sessionId, String filePath, long time);

    /**
     * 发送提示消息。
     *
     * @param msg         消息
     * @return 发送过程
     */
    InvocationFuture<Void> sendTipMessage(SessionMessage msg);

    /**
     * 删除会话
     */
    void deleteSession(String sessionId, SessionType sessionType);

    /**
     * 标记会话已读
     */
    void markSessionRead(String sessionId, String uploadService, boolean create);
}
