package com.sytevel.up.ui.module.home.listener;

/**
 * 标记用户进行了重试操作
 */
public interface OnRetryListener {
    /**
     * 当用户进行了重试操作时调用该接口
     */
    void onRetry();
}
