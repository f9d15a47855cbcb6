/*
 * Registered under cmd 201; all its fields and display text come from TemplateAttachment.
 */
package com.qiyukf.unicorn.protocol.attach.template.message;

import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;
import com.qiyukf.unicorn.protocol.attach.template.TemplateAttachment;

@JsonType(201)
public class CardTemplateAttachment extends TemplateAttachment {
}
