// Stand-in for the IM SDK's logged-in account cache: one local visitor account.
package com.qiyukf.nimlib;

public final class AccountCache {

    private static final String account = "visitor";

    public static String getAccount() {
        return account;
    }
}
