/*
 * In-memory per-session tables keyed by session id, held in plain HashMaps and lost when the
 * instance goes away.
 */
package com.qiyukf.unicorn.session;

import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.unicorn.protocol.attach.robot.StaffSessionAttachment;

import java.util.HashMap;
import java.util.Map;

/**
 * 各会话的评价设置、请求消息和消息设置。
 */
public class SessionStore {

    private final Map<String, Object> evaluations = new HashMap<>();

    private final Map<String, Long> evaluationTimes = new HashMap<>();

    private final Map<String, MessageInfo> requestMessages = new HashMap<>();

    private final Map<String, StaffSessionAttachment.MessageConfig> messageConfigs = new HashMap<>();

    /**
     * Stores the data and its time together under one session id; a later call for the same id
     * replaces both.
     */
    public void saveEvaluation(long time, String sessionId, Object data) {
        evaluations.put(sessionId, data);
        evaluationTimes.put(sessionId, time);
    }

    public Object getEvaluation(String sessionId) {
        return evaluations.get(sessionId);
    }

    /**
     * Keeps one request message per session; setting it again replaces the earlier one.
     */
    public void setRequestMessage(String sessionId, MessageInfo message) {
        requestMessages.put(sessionId, message);
    }

    public void setMessageConfig(String sessionId, StaffSessionAttachment.MessageConfig config) {
        messageConfigs.put(sessionId, config);
    }

    public static void onMessage(MessageInfo message) {
    }
}
