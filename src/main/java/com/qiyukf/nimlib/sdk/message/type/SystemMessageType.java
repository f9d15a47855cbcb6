/*
 * System notification kinds, each tied to an integer code that fromValue maps back to a constant.
 */
package com.qiyukf.nimlib.sdk.message.type;

/**
 * 系统通知消息类型
 */
public enum SystemMessageType {

    /**
     * 未知类型。
     */
    undefined(-1),

    /**
     * 申请加入群。
     */
    ApplyJoinTeam(0),

    /**
     * 拒绝入群申请。
     */
    RejectTeamApply(1),

    /**
     * 群邀请。
     */
    TeamInvite(2),

    /**
     * 拒绝群邀请。
     */
    DeclineTeamInvite(3),

    /**
     * 添加好友。
     */
    AddFriend(5),

    /**
     * 删除好友。
     */
    DeleteFriend(6);

    private int value;

    SystemMessageType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Returns the first constant whose code equals value; anything unmatched, such as 4 or 7,
     * falls back to undefined, which is what SystemNotification.setType stores for unknown codes.
     */
    public static SystemMessageType fromValue(int value) {
        for (SystemMessageType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }

        return undefined;
    }
}
