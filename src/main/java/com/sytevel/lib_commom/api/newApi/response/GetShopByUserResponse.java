/*
 * Read-only record of a numeric id with logo and name strings, which default to 0 and null.
 */
package com.sytevel.lib_commom.api.newApi.response;

public class GetShopByUserResponse {

    private int id;
    private String logo;
    private String name;

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
