/*
 * Single-method callback that receives one event of type T.
 */
package com.qiyukf.nimlib.sdk.message;

/**
 * 事件回调
 */
public interface Notifier<T> {

    void onEvent(T event);
}
