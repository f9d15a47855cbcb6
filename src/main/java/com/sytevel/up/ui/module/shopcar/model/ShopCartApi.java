/*
 * Model for the cart screen that forwards every call to a private-by-package MallApi. It covers
 * cart listing, SKU prices, update and removal, recommendations and coupon listing and claiming.
 * Update and removal take the same ShopCartUpdateRequest type but go to different MallApi methods.
 */
package com.sytevel.up.ui.module.shopcar.model;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopGoodsResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopCartBeanResponse;
import com.sytevel.lib_commom.api.newApi.request.CouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.GetCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCartLikeRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCartRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCartUpdateRequest;
import com.sytevel.lib_commom.api.newApi.request.SkuinfoRequset;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.UpdataShorcartReponse;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

import java.util.List;

public class ShopCartApi implements BaseModel {

    /**
     * Package-private and created in the constructor.
     */
    MallApi api;

    public ShopCartApi() {
        api = new MallApi();
    }

    /**
     * 获取购物车列表
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getShopCart(
            ShopCartRequest request,
            IAsyncResultCallback<ShopCartBeanResponse> callback, Object requestCode) {
        // Goes to getCartList, and the callback receives the whole cart as a ShopCartBeanResponse.
        return api.getCartList(request, callback, requestCode);
    }

    /**
     * 获取sku 价格列表
     *
     * @param requset
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getSkuPrices(
            SkuinfoRequset requset,
            IAsyncResultCallback<List<CommonGoodsDetealResponse.PriceListBean>> callback, Object requestCode) {
        // Prices come back as a list of CommonGoodsDetealResponse.PriceListBean entries.
        return api.getPriceList(requset, callback, requestCode);
    }

    /**
     * 更新购物车商品
     *
     * @param shopCartListRequest
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState updateShopCart(
            ShopCartUpdateRequest shopCartListRequest,
            IAsyncResultCallback<UpdataShorcartReponse> callback, Object requestCode) {
        // Goes to updateCart, and the callback receives an UpdataShorcartReponse describing the
        // updated cart.
        return api.updateCart(shopCartListRequest, callback, requestCode);
    }

    /**
     * 购物车商品猜你喜欢
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getGuessYouLike(
            ShopCartLikeRequest request,
            IAsyncResultCallback<AreaShopGoodsResponse> callback, Object requestCode) {
        // Recommendations are returned as AreaShopGoodsResponse.
        return api.getGuessYouLike(request, callback, requestCode);
    }

    /**
     * 删除购物车商品
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState removeShopCartItem(
            ShopCartUpdateRequest request,
            IAsyncResultCallback<String> callback, Object requestCode) {
        // Uses the same request type as updateShopCart, but goes to deleteCartItem and reports a
        // String result.
        return api.deleteCartItem(request, callback, requestCode);
    }

    /**
     * 获取优惠券列表
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getCoupons(
            CouponsRequest request,
            IAsyncResultCallback<CouponsResponse> callback, Object requestCode) {
        // Coupons are returned together in one CouponsResponse.
        return api.getCoupons(request, callback, requestCode);
    }

    /**
     * 领取优惠券
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState receiveCoupon(
            GetCouponsRequest request,
            IAsyncEmptyCallback callback, Object requestCode) {
        // Claims through gainCoupon, the same call ShopGoodsApi.receiveShopCoupon makes, and
        // reports only success or failure.
        return api.gainCoupon(request, callback, requestCode);
    }
}
