package com.sytevel.lib_commom.api.newApi.request;

public class GetCouponGoodsRequest {

    private int page;

    public int getPage() {
        return page;
    }
}
