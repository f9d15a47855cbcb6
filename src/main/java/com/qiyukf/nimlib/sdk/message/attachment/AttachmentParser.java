package com.qiyukf.nimlib.sdk.message.attachment;

import com.qiyukf.unicorn.im.message.attachment.MessageAttachment;

import java.io.Serializable;

/**
 * 附件解析器。
 */
public interface AttachmentParser extends Serializable {
    /**
     * 根据 json 串创建附件对象。
     *
     * @param jsonFromAttach 附件序列化的 json 串
     * @return 自定义附件对象
     */
    MessageAttachment createAttachment(String jsonFromAttach);
}
