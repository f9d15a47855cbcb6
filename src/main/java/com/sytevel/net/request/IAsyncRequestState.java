/*
 * Handle returned for each BaseApi request; in BaseApi, cancel cancels the underlying HTTP call.
 */
package com.sytevel.net.request;

/**
 * 一个已发出的请求；cancel 后不再回调
 */
public interface IAsyncRequestState
{
    void cancel();
}
