/*
 * Static per-session lookup of a tip message; get returns null for sessions with no entry.
 */
package com.qiyukf.unicorn.model.tip;

import com.qiyukf.nimlib.sdk.message.model.MessageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 各会话缓存的提示消息
 */
public final class TipMessageCache {

    private static final Map<String, MessageInfo> tips = new HashMap<>();

    public static MessageInfo get(String sessionId) {
        return tips.get(sessionId);
    }
}
