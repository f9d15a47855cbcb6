/*
 * Loads a goods detail page through ShopGoodsApi into GoodsDetailView: the product detail, more
 * goods from the same shop, and coupon information. Only the detail load shows loading and status
 * pages; the other two calls run without them and show content whether they succeed or fail.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_commom.api.newApi.request.CheckShopCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodsRequest;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsResponse;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.contract.GoodsDetailView;
import com.sytevel.up.ui.module.home.remote.ShopGoodsApi;

import java.util.List;

public class ShopGoodsPresenter extends BasePresenter<GoodsDetailView, ShopGoodsApi> {
    public ShopGoodsPresenter(String tag, Context context, ShopGoodsApi model, GoodsDetailView view) {
        super(tag, context, model, view);
    }


    // 加载商品详情
    public void loadGoodsDetail(int id) {
        view.showLoading();
        // Success only calls showGoodsDetail and leaves showContent to the view; failure shows
        // content, then the no-network page for 10005 or the generic error page otherwise.
        view.registerRequestState(model.getGoodsDetail(id, new IAsyncResultCallback<CommonGoodsDetealResponse>() {
            @Override
            public void onComplete(CommonGoodsDetealResponse commonGoodsDetealResponse, Object extra) {
                view.showGoodsDetail(commonGoodsDetealResponse);
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                view.showContent();
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else{
                    view.showError();
                }
            }
        }, 0));
    }

    // 加载更多店铺优选
    public void loadShopGoods(ShopGoodsRequest shopGoodsRequest) {
        view.registerRequestState(model.getShopGoods(shopGoodsRequest, new IAsyncResultCallback<List<ShopGoodsResponse>>() {
            @Override
            public void onComplete(List<ShopGoodsResponse> shopGoodsResponses, Object extra) {
                // The list is passed through unchecked, so null or empty results reach
                // showShopGoods as they are.
                view.showShopGoods(shopGoodsResponses);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                view.showContent();
            }
        }, 3));
    }

    //检查优惠的接口
    public void checkCoupons(CheckShopCouponsRequest checkShopCouponsRequest) {
        // Failures are dropped silently: only showContent runs, and showCoupons is not called.
        view.registerRequestState(model.checkShopCoupons(checkShopCouponsRequest, new IAsyncResultCallback<CouponsResponse>() {

            @Override
            public void onComplete(CouponsResponse couponsResponse, Object extra) {
                view.showCoupons(couponsResponse);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object extra) {
                view.showContent();
            }

        }, 6));
    }

}
