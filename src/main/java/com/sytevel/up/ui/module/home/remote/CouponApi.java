/*
 * Lists coupons and claims them through a MallApi created in the constructor, and returns
 * MallApi's request state from both calls.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.newApi.request.CouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.GetCouponsRequest;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class CouponApi implements BaseModel {
    MallApi api ;

    public CouponApi() {
        api = new MallApi();
    }

    /**
     * The CouponsResponse arrives through the callback, which is the same type that
     * ShopGoodsApi.checkShopCoupons yields.
     */
    public IAsyncRequestState getCoupons(CouponsRequest request, IAsyncResultCallback<CouponsResponse> callback, Object callbackContext) {
        return api.getCoupons(request, callback, callbackContext);
    }

    /**
     * Uses IAsyncEmptyCallback instead of a result callback, so gainCoupon delivers no result
     * object back to the caller.
     */
    public IAsyncRequestState receiveCoupons(GetCouponsRequest request, IAsyncEmptyCallback callback, Object callbackContext) {
        return api.gainCoupon(request, callback, callbackContext);
    }
}
