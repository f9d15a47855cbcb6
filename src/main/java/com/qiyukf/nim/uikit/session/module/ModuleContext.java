/*
 * Carries what session modules share: the hosting fragment, its activity, the session id and type,
 * and a ModuleHandler. The activity is read once from fragment.getActivity() in the constructor,
 * so building this before the fragment is attached stores null; sessionId is the only field that
 * can be reassigned later.
 */
package com.qiyukf.nim.uikit.session.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.qiyukf.nimlib.sdk.message.type.SessionType;

/**
 * 模块context
 */
public final class ModuleContext {
    /**
     * 当前页面
     */
    public final Fragment fragment;
    /**
     * 当前会话id
     */
    public String sessionId;
    /**
     * 会话类型
     */
    public final SessionType sessionType;

    /**
     * 当前activity
     */
    public final Activity activity;

    /**
     * 模块handler
     */
    public final ModuleHandler handler;

    /**
     * 模块上下文
     */
    public ModuleContext(Fragment fragment, String sessionId, SessionType sessionType, ModuleHandler handler) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.handler = handler;
    }
}
