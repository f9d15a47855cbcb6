package com.sytevel.up.ui.module.home.listener;

/**
 * 标记内容准备就绪
 */
public interface OnContentReadyListener {
    /**
     * 当内容准备就绪时调用此接口。
     */
    void onContentReady();
}
