/*
 * Plain enum of the four storage categories; attachment subclasses pick one through getType.
 */
package com.qiyukf.nimlib.util.storage;

/**
 * 附件文件的存储类别
 */
public enum StorageType {
    TYPE_AUDIO,
    TYPE_IMAGE,
    TYPE_VIDEO,
    TYPE_FILE
}
