/*
 * Reports completion or failure of a request whose reply carries no result data.
 */
package com.sytevel.net.callback;

import com.sytevel.net.NetworkException;

/**
 * 不带结果的回调，在主线程调用
 */
public interface IAsyncEmptyCallback
{
    void onComplete(Object tag);

    void onError(NetworkException e, Object tag);
}
