/*
 * Read-only pair of a name string and a numeric userId.
 */
package com.sytevel.lib_commom.api.newApi.response;

public class ChatShopResponse {

    private String name;
    private int userId;

    public String getName() {
        return name;
    }

    public int getUserId() {
        return userId;
    }
}
