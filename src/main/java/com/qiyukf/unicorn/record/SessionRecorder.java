/*
 * Holds the current staff name, label and icon, which record sets together. Static helpers map a
 * session id to an account and a nickname.
 */
package com.qiyukf.unicorn.record;

/**
 * 记录当前接待方的显示信息。会话 ID 即对端（客服）账号。
 */
public class SessionRecorder {

    private String name;

    private String label;

    private String icon;

    public void record(String name, String label, String icon) {
        this.name = name;
        this.label = label;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }

    public static String getAccount(String sessionId) {
        return sessionId;
    }

    /**
     * Ignores sessionId and always returns the same fixed nickname.
     */
    public static String getDefaultNickname(String sessionId) {
        return "客服";
    }
}
