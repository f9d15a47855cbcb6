/*
 * BaseApi calls at most one of the two methods per request, and none once the request is
 * cancelled.
 */
package com.sytevel.net.callback;

import com.sytevel.net.NetworkException;

/**
 * 带结果的回调，在主线程调用；tag 是发请求时传入的标记
 */
public interface IAsyncResultCallback<T>
{
    void onComplete(T result, Object tag);

    void onError(NetworkException e, Object tag);
}
