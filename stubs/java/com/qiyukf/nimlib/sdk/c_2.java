// Stand-in for the IM SDK's service locator: hands out the local stand-in IM server and the keep-alive switch.
package com.qiyukf.nimlib.sdk;

import com.qiyukf.stub.ImServer;

public final class c_2 {

    private static final com.qiyukf.nimlib.sdk.auth.a_2 AUTH = new com.qiyukf.nimlib.sdk.auth.a_2();

    public static <T> T a(Class<T> service) {
        if (service.isInstance(ImServer.get())) {
            return service.cast(ImServer.get());
        }
        if (service.isInstance(AUTH)) {
            return service.cast(AUTH);
        }
        throw new IllegalArgumentException("no service " + service.getName());
    }
}
