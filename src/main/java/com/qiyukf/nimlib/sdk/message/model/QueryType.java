/*
 * Plain enum of the four media kinds used when querying history by type.
 */
package com.qiyukf.nimlib.sdk.message.model;

/**
 * 按类型查询历史时的类型
 */
public enum QueryType {
    image,
    audio,
    video,
    file
}
