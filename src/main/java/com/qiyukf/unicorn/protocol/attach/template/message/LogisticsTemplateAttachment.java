/*
 * Registered under cmd 205; all its fields and display text come from TemplateAttachment.
 */
package com.qiyukf.unicorn.protocol.attach.template.message;

import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;
import com.qiyukf.unicorn.protocol.attach.template.TemplateAttachment;

@JsonType(205)
public class LogisticsTemplateAttachment extends TemplateAttachment {
}
