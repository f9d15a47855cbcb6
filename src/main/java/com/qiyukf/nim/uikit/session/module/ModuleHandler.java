package com.qiyukf.nim.uikit.session.module;

import com.qiyukf.nimlib.sdk.message.model.MessageInfo;

/**
 * 模块handler接口
 */
public interface ModuleHandler {
    /**
     * 处理消息
     *
     * @param message 消息
     * @return 是否成功处理
     */
    boolean handleMessage(MessageInfo message, boolean isHome);

    /**
     * 是否可用
     *
     * @return 是否可用
     */
    boolean isAvailable();

    /**
     * 重置
     */
    void reset();

    /**
     * 是否在播放
     *
     * @return 是否在播放
     */
    boolean isPlaying();
}
