// Stand-in for the IM SDK's request callback (code 200 = success, result, exception).
package com.qiyukf.nimlib.sdk;

public interface f {

    void a(int code, Object result, Throwable exception);
}
