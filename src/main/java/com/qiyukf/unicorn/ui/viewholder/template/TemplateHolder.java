/*
 * r returns the label of f_3's attachment cast to TemplateAttachment, so any other attachment type
 * throws ClassCastException.
 */
package com.qiyukf.unicorn.ui.viewholder.template;

import com.qiyukf.unicorn.protocol.attach.template.TemplateAttachment;

/**
 * 模板消息：显示模板的标题文字。
 */
public class TemplateHolder extends com.qiyukf.nim.uikit.session.viewholder.e {

    @Override
    protected final String r() {
        return ((TemplateAttachment) f_3.getAttachment()).getLabel();
    }
}
