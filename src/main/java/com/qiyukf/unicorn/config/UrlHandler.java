/*
 * Callback the host implements to open a link from a message.
 */
package com.qiyukf.unicorn.config;

import android.content.Context;

/**
 * 宿主处理消息里的链接
 */
public interface UrlHandler {

    void open(Context context, String url);
}
