/*
 * Runtime class annotation giving the cmd value that AttachmentDispatcher registers and getCmdId
 * writes back out.
 */
package com.qiyukf.unicorn.protocol.attach.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 附件的命令号，即 JSON 中 "cmd" 的值。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonType {
    int value();
}
