// Stand-in for the IM SDK's logged-in account cache: one local visitor account, settable by the host.
package com.qiyukf.nimlib;

public final class AccountCache {

    private static String account = "visitor";

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String value) {
        account = value;
    }
}
