package com.sytevel.lib_commom.api.sytevel.goods.request;

/**
 * Special district whose detail is read (GET /district/special_district/{id}).
 */
public class AreaShopDeatailRequest {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
