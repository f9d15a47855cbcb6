/*
 * Adds no fields; it only registers a BaseAttachment subclass under JsonType 163.
 */
package com.qiyukf.unicorn.g.a.robot;

import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.annotation.JsonType;

@JsonType(value = 163)
public class RobotEmptyAttachment extends BaseAttachment {

}
