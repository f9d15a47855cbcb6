// Stand-in for the IM SDK's abortable call handle (uploads, downloads).
package com.qiyukf.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {

    boolean abort();
}
