/*
 * Plain-text attachment with a "text" key; it has no JsonType and is not listed in the dispatcher,
 * so the dispatcher never creates it.
 */
package com.qiyukf.unicorn.protocol.attach.robot;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;

/**
 * 机器人纯文本消息。
 */
public class RobotTextAttachment extends BaseAttachment {

    @JsonField("text")
    private String text;

    public String getText() {
        return text;
    }
}
