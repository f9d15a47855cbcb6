package com.qiyukf.unicorn.im.contact;

/**
 * 联系人
 */
public interface BaseContact {
}
