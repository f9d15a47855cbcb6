/*
 * Holds a loadType int with a getter; nothing in this class assigns it, so a new instance reads 0.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class ShopGoodsClassifyRequest {

    private int loadType;

    public int getLoadType() {
        return loadType;
    }
}
