package com.qiyukf.nimlib.sdk.message.model;

import com.qiyukf.nimlib.sdk.message.type.SessionType;
import com.qiyukf.unicorn.im.contact.BaseContact;

/**
 * 最近联系人。
 */
public interface RecentContact extends BaseContact {
    /**
     * 获取会话类型。
     *
     * @return 会话类型
     */
    SessionType getSessionType();

    /**
     * 获取会话 ID。
     *
     * @return 会话 ID
     */
    String getSessionId();

    /**
     * 获取未读消息的数量。
     *
     * @return 未读消息数量
     */
    int getUnreadCount();
}
