/*
 * Gives the home module one access point for the coupon endpoints. Each method passes its request,
 * callback and tag straight to a MallApi instance and returns that call's request state, and the
 * result arrives later through the callback.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_commom.api.newApi.request.GetCouponGoodsRequest;
import com.sytevel.lib_commom.api.newApi.request.UserCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.UserHeadCouponsRequest;
import com.sytevel.lib_commom.api.newApi.response.GetCouponGoodsResponse;
import com.sytevel.lib_commom.api.newApi.response.UserCouponsResponse;
import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.up.api.MallApi;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;

public class CouponRequester implements BaseModel {

    /**
     * Each requester builds its own MallApi, and all three methods share it.
     */
    MallApi dataSource = new MallApi();

    public IAsyncRequestState requestUserCoupons(UserCouponsRequest couponRequest,
                                                 IAsyncResultCallback<UserCouponsResponse> callback,
                                                 Object tag) {
        return dataSource.getUserCoupons(couponRequest, callback, tag);
    }

    /**
     * Delivers the same UserCouponsResponse type as requestUserCoupons, but is built from a
     * UserHeadCouponsRequest.
     */
    public IAsyncRequestState requestUserHeadCoupons(UserHeadCouponsRequest couponRequest,
                                                 IAsyncResultCallback<UserCouponsResponse> callback,
                                                 Object tag) {
        return dataSource.getUserHeadCoupons(couponRequest, callback, tag);
    }


    public IAsyncRequestState requestCouponGoods(GetCouponGoodsRequest couponGoodsRequest,
                                                 IAsyncResultCallback<GetCouponGoodsResponse> callback,
                                                 Object tag) {
        return dataSource.getCouponGoods(couponGoodsRequest, callback, tag);
    }
}
