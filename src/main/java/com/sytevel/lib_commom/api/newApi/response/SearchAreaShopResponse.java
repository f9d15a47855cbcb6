/*
 * Read-only id and name; when unset, id stays 0 and name stays null.
 */
package com.sytevel.lib_commom.api.newApi.response;

public class SearchAreaShopResponse {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
