/*
 * Registered under cmd 214; all fields and display text come from TemplateAttachment.
 */
package com.qiyukf.unicorn.protocol.attach.template.action;

import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;
import com.qiyukf.unicorn.protocol.attach.template.TemplateAttachment;

@JsonType(214)
public class TextActionAttachment extends TemplateAttachment {
}
