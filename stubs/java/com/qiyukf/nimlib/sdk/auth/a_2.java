// Stand-in for the IM SDK's login keep-alive switch: a(1) = a session is active (stay online), a(0) = idle.
package com.qiyukf.nimlib.sdk.auth;

public class a_2 {

    private int mode;

    public void a(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
