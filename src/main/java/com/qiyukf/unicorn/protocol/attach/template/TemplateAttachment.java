/*
 * Shared base for the template attachments: label gives the displayed content, and template stays
 * as the raw text that parse stores.
 */
package com.qiyukf.unicorn.protocol.attach.template;

import android.content.Context;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonField;

/**
 * 模板消息基类：标题文字加模板数据（JSON 原样保存）。
 */
public abstract class TemplateAttachment extends BaseAttachment {

    @JsonField("label")
    private String label;

    /**
     * Has no getter here; nested JSON is held as its text.
     */
    @JsonField("template")
    private String template;

    public final String getLabel() {
        return label;
    }

    @Override
    public String getContent(Context context) {
        return label == null ? "" : label;
    }
}
