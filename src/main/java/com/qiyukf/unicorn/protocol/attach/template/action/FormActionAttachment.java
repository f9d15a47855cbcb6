/*
 * Registered under cmd 213; all fields and display text come from TemplateAttachment.
 */
package com.qiyukf.unicorn.protocol.attach.template.action;

import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;
import com.qiyukf.unicorn.protocol.attach.template.TemplateAttachment;

@JsonType(213)
public class FormActionAttachment extends TemplateAttachment {
}
