/*
 * Static accessors over one private SharedPreferences file, where per-session keys append the
 * session id so each session keeps separate values. Every call fetches the file through
 * UnicornCore's context, so UnicornCore.init must run first. Writes use apply, which stores the
 * value asynchronously.
 */
package com.qiyukf.unicorn.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.qiyukf.nimlib.util.string.StringUtil;
import com.qiyukf.unicorn.UnicornCore;
import com.qiyukf.unicorn.protocol.attach.robot.StaffSessionAttachment;

/**
 * 客服会话的本地设置
 */
public final class Preferences {

    private static SharedPreferences sp() {
        return UnicornCore.getContext().getSharedPreferences("ysf_session", Context.MODE_PRIVATE);
    }

    public static String getDeviceId() {
        String id = sp().getString("device_id", null);
        // The first call generates a dashless UUID and stores it, so later calls return the same
        // id.
        if (id == null) {
            id = StringUtil.generateUuid();
            sp().edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static int getEvaluationMode(String sessionId) {
        return sp().getInt("evaluation_mode_" + sessionId, 0);
    }

    public static void saveNickname(String nickname) {
        sp().edit().putString("nickname", nickname).apply();
    }

    public static String getNickname() {
        return sp().getString("nickname", null);
    }

    public static void saveMsgSessionId(String msgSessionId) {
        sp().edit().putString("msg_session_id", msgSessionId).apply();
    }

    public static void saveMessageConfig(String sessionId, StaffSessionAttachment.MessageConfig config) {
        // Storing a null config puts null, which SharedPreferences treats as removing the key.
        sp().edit().putString("message_config_" + sessionId, config == null ? null : config.toJson()).apply();
    }

    public static long getSessionStartTime(String sessionId) {
        // The key is "session_start_" plus the session id, for example "session_start_42", and the
        // value is 0 when it was never set.
        return sp().getLong("session_start_" + sessionId, 0);
    }

    public static void setSessionStartTime(String sessionId, long time) {
        sp().edit().putLong("session_start_" + sessionId, time).apply();
    }

    public static void setSessionMessageCount(String sessionId, int count) {
        sp().edit().putInt("session_message_count_" + sessionId, count).apply();
    }

    public static void setStaffMode(String sessionId, int mode) {
        sp().edit().putInt("staff_mode_" + sessionId, mode).apply();
    }
}
