// Stand-in for the IM SDK's asynchronous call handle: start(callback) delivers the result.
package com.qiyukf.nimlib.sdk;

public interface InvocationFuture<T> {

    void start(f callback);
}
