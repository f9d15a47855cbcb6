/*
 * Model for a shop page that extends MallApi and wraps its inherited shop calls under other names.
 * Covers shop info, goods list and search, categories, following the shop, the share link, and
 * checking and claiming coupons. Each wrapper passes its arguments through unchanged and returns
 * the request state. Results arrive through the callback tagged with requestCode.
 */
package com.sytevel.up.ui.module.shopcar.model;

import com.sytevel.lib_base.base.BaseModel;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopInfoResponse;
import com.sytevel.lib_commom.api.newApi.request.CheckShopCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.GetCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCollectRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodSearchRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodsClassifyRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodsListRequest;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopClassifyListResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsListResponse;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.up.api.MallApi;

public class ShopGoodsApi extends MallApi implements BaseModel {
    /**
     * 获取店铺信息
     * @param shopId
     * @param callback
     * @param requestCode
     * @return
     */

    public IAsyncRequestState getShopInfo2(
            int shopId,
            IAsyncResultCallback<ShopInfoResponse> callback, Object requestCode) {
        // The extra 2 in the name keeps this from overriding the inherited getShopInfo it
        // delegates to. The shop is selected by its int id alone.
        return getShopInfo(shopId, callback, requestCode);
    }

    /**
     * 获取搜索列表
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */

    public IAsyncRequestState getGoodsList(
            ShopGoodsListRequest request,
            IAsyncResultCallback<ShopGoodsListResponse> callback, Object requestCode) {
        // Goes to searchGoodsList, and the callback receives a ShopGoodsListResponse.
        return searchGoodsList(request, callback, requestCode);
    }
    /**
     * 获取分类
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */

    public IAsyncRequestState getGoodsClassify(
            ShopGoodsClassifyRequest request,
            IAsyncResultCallback<ShopClassifyListResponse> callback, Object requestCode) {
        // Goes to getShopClassify, and the categories come back as one ShopClassifyListResponse.
        return getShopClassify(request, callback, requestCode);
    }
    /**
     * 获取店铺的商品情况
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */

    public IAsyncRequestState searchGoods(
            ShopGoodSearchRequest request,
            IAsyncResultCallback<SearchResponse> callback, Object requestCode) {
        // Goes to searchShopGoods, and the result type is SearchResponse rather than
        // ShopGoodsListResponse.
        return searchShopGoods(request, callback, requestCode);
    }
    /**
     * 收藏下
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */

    public IAsyncRequestState collectShop(
            ShopCollectRequest request,
            IAsyncResultCallback<Boolean> callback, Object requestCode) {
        // Goes to addShopCollect, and the callback receives a Boolean.
        return addShopCollect(request, callback, requestCode);
    }
    /**
     * 获取分享链接
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState getShareContent(
            CommonShareRequest request,
            IAsyncResultCallback<String> callback, Object requestCode) {
        // Calls the inherited getCommonShareUrl directly. Order classes reach the same call
        // through a held MallApi.
        return getCommonShareUrl(request, callback, requestCode);
    }
    /**
     * 检查店铺的优惠券
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */

    public IAsyncRequestState checkShopCoupons(
            CheckShopCouponsRequest request,
            IAsyncResultCallback<CouponsResponse> callback, Object requestCode) {
        // Goes to getShopCoupons, and the result uses the same CouponsResponse type as the cart
        // coupon list.
        return getShopCoupons(request, callback, requestCode);
    }

    /**
     * 领取店铺优惠券
     *
     * @param request
     * @param callback
     * @param requestCode
     * @return
     */
    public IAsyncRequestState receiveShopCoupon(
            GetCouponsRequest request,
            IAsyncEmptyCallback callback, Object requestCode) {
        // Uses the inherited gainCoupon, the same call as ShopCartApi.receiveCoupon, so shop and
        // cart coupons are claimed the same way.
        return gainCoupon(request, callback, requestCode);
    }
}
