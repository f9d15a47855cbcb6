package com.qiyukf.nimlib.sdk.message.attachment;

import com.qiyukf.unicorn.im.message.attachment.MessageAttachment;

/**
 * 附件基类。
 */
public abstract class BaseAttachment implements MessageAttachment {

}
