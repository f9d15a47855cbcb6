/*
 * Adds no fields; it only registers a BaseAttachment subclass under JsonType 5.
 */
package com.qiyukf.unicorn.g.a.session;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

@JsonType(value = 5)
public class SessionEmptyAttachment extends BaseAttachment {

}
