package com.qiyukf.nimlib.sdk.message;

import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.model.SessionMessage;

import java.util.List;

/**
 * 消息事件的观察服务。register 为 false 时注销。
 */
public interface Observer {

    /**
     * 收到的消息（一批）
     */
    void observeReceiveMessage(Notifier<List<MessageInfo>> observer, boolean register);

    /**
     * 消息状态变化，以及本地插入的消息
     */
    void observeMsgStatus(Notifier<MessageInfo> observer, boolean register);

    /**
     * 会话控制消息（cmd 附件）
     */
    void observeSessionMessage(Notifier<SessionMessage> observer, boolean register);
}
