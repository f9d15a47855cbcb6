/*
 * Per-message switches for local history, cloud history and push, all false unless set.
 */
package com.qiyukf.nimlib.sdk.message.model;

import java.io.Serializable;

public class MessageOptions implements Serializable {

    /**
     * 是否支持历史
     */
    public boolean historyEnabled;

    /**
     * 是否支持云端历史
     */
    public boolean roamingEnabled;

    /**
     * 是否推送
     */
    public boolean pushEnabled;
}
