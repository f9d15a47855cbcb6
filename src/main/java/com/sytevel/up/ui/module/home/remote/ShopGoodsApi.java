/*
 * Provides recommended goods, a goods detail by id and a shop coupon check, all through one
 * MallApi created when the field is initialised. Each call returns MallApi's request state and
 * reports its data through the typed callback.
 */
package com.sytevel.up.ui.module.home.remote;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_commom.api.newApi.request.CheckShopCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodsRequest;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsResponse;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

import java.util.List;

public class ShopGoodsApi implements BaseModel {
    private MallApi api = new MallApi();

    //主页商品推荐
    public IAsyncRequestState getShopGoods(ShopGoodsRequest request, IAsyncResultCallback<List<ShopGoodsResponse>> callback, Object callbackContext) {
        return api.getRecommendGoods(request, callback, callbackContext);
    }




    /**
     * goodsId is passed unchecked to getGoodsDetail, and the result is a
     * CommonGoodsDetealResponse.
     */
    public IAsyncRequestState getGoodsDetail(int goodsId, IAsyncResultCallback<CommonGoodsDetealResponse> callback, Object context) {
       return api.getGoodsDetail(goodsId,callback,context);
    }

    /**
     * Forwards to getShopCoupons, and the callback receives a CouponsResponse.
     */
    public IAsyncRequestState checkShopCoupons(CheckShopCouponsRequest request, IAsyncResultCallback<CouponsResponse> callback, Object context) {
        return api.getShopCoupons(request,callback,context);
    }

}
