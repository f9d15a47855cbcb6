/*
 * Process-wide static state: init stores the application context, initialises UIKit, and creates
 * the StatusCenter and SessionManager, and the getters return null until then. StatusCenter keeps
 * each session's client-side status and whether a tip has been inserted. It notifies the
 * SessionManager listener only when a status actually changes.
 */
package com.qiyukf.unicorn;

import android.content.Context;

import com.qiyukf.nim.uikit.UIKit;
import com.qiyukf.unicorn.model.type.SessionStatus;
import com.qiyukf.unicorn.protocol.attach.robot.SessionEventAttachment;
import com.qiyukf.unicorn.session.SessionManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 客服库的核心：上下文、会话管理和状态中心。
 */
public final class UnicornCore {

    private static Context context;

    private static StatusCenter statusCenter;

    private static SessionManager sessionManager;

    public static void init(Context context) {
        // Keeping the application context means a passed Activity is not held by this static
        // field.
        UnicornCore.context = context.getApplicationContext();
        UIKit.init(context);
        statusCenter = new StatusCenter();
        sessionManager = new SessionManager(UnicornCore.context);
    }

    public static Context getContext() {
        return context;
    }

    public static StatusCenter getStatusCenter() {
        return statusCenter;
    }

    public static SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * 各会话的客户端状态。进入排队或会话时记下已插入提示，回到 NONE 时清除。
     */
    public static final class StatusCenter {

        private final Map<String, SessionStatus> statuses = new HashMap<>();

        private final Set<String> tipShown = new HashSet<>();

        public void setStatus(String sessionId, SessionStatus status) {
            SessionStatus old = statuses.put(sessionId, status);
            // Any status other than NONE marks the tip as shown; NONE clears it, so the next queue
            // or session entry counts as new.
            if (status == SessionStatus.NONE) {
                tipShown.remove(sessionId);
            } else {
                tipShown.add(sessionId);
            }
            // Setting IN_QUEUE twice notifies only once; for a session never set, even NONE
            // notifies, because old is null.
            if (old != status && sessionManager != null && sessionManager.getListener() != null) {
                sessionManager.getListener().onSessionChanged(sessionId);
            }
        }

        public SessionStatus getStatus(String sessionId) {
            SessionStatus status = statuses.get(sessionId);
            return status == null ? SessionStatus.NONE : status;
        }

        public boolean isTipShown(String sessionId) {
            return tipShown.contains(sessionId);
        }

        public void onSessionEvent(SessionEventAttachment event) {
        }
    }
}
