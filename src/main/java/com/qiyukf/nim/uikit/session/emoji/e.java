/*
 * Both methods return the text unchanged, or an empty string for null; the context and session id
 * are ignored.
 */
package com.qiyukf.nim.uikit.session.emoji;

import android.content.Context;

/**
 * 表情文字转换。本库不带表情图，文字原样返回（null 视为空串）。
 */
public final class e {

    public static CharSequence a(Context context, String text, String sessionId) {
        return text == null ? "" : text;
    }

    public static CharSequence b(Context context, String text, String sessionId) {
        return text == null ? "" : text;
    }
}
