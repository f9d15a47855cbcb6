/*
 * Attachment contract: validity, JSON form with or without local-only fields, and display text.
 */
package com.qiyukf.unicorn.im.message.attachment;

import android.content.Context;

/**
 * 消息附件。
 */
public interface MessageAttachment {

    boolean isValid();

    /**
     * @param withImplicit 是否带上只在本地保存的字段
     */
    String toJson(boolean withImplicit);

    String getContent(Context context);

    String getContent(Context context, String content);
}
