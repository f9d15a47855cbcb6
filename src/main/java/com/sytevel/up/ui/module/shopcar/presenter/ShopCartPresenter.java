/*
 * Backs the shopping cart screen through ShopCartApi. It handles loading the cart, loading SKU
 * prices, updating and removing items, the guess-you-like list, and listing and receiving coupons.
 * Each request is registered with view.registerRequestState. The int type arguments of
 * loadShopCart, loadSkuPrices, loadLikeGoods and loadCoupons are passed back unchanged to the
 * matching view method. Most error handlers map the exception code in three ways: 10005 shows the
 * no-network page, 10002 shows the error page, and any other code restores the content and toasts
 * the detail.
 */
package com.sytevel.up.ui.module.shopcar.presenter;

import android.content.Context;

import com.greendao.dblib.CategoryCache;
import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopGoodsResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopCartBeanResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopCartResponse;
import com.sytevel.lib_commom.api.newApi.request.CouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.GetCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCartLikeRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCartRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCartUpdateRequest;
import com.sytevel.lib_commom.api.newApi.request.SkuinfoRequset;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.UpdataShorcartReponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.shopcar.model.ShopCartApi;
import com.sytevel.up.ui.module.shopcar.view.ShopCartView;

import java.util.List;

public class ShopCartPresenter extends BasePresenter<ShopCartView, ShopCartApi> {
    public ShopCartPresenter(String tag, Context context, ShopCartApi mModel, ShopCartView mView) {
        super(tag, context, mModel, mView);
    }

    /**
     * 加载购物车列表
     */
    public void loadShopCart(ShopCartRequest request, int type) {
        // Type 1 shows loading, and types 3 and 4 hide it. Any other value, for example 2, leaves
        // the current loading state untouched.
        if (type == 1) {
            view.showLoading();
        } else if (type == 4 || type == 3) {
            view.hideLoading();
        }
        view.registerRequestState(model.getShopCart(request, new IAsyncResultCallback<ShopCartBeanResponse>() {

            @Override
            public void onComplete(ShopCartBeanResponse result, Object tag) {
                // A null result is reported as "noLogin" and an empty enable list as "nodata";
                // otherwise the list goes to showCartList with the caller's type. None of these
                // success branches calls showContent.
                if (result == null || result.getEnable().isEmpty()) {
                    if (result == null) {
                        view.showCartMessage("noLogin");
                    } else {
                        view.showCartMessage("nodata");
                    }
                } else {
                    view.showCartList(result, type);
                }

            }

            @Override
            public void onError(NetworkException e, Object tag) {
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else if (e.getCode() == 10002) {
                    view.showError();
                } else {
                    view.showContent();
                    ToastUtils.showToast(context, e.getDetail() != null ? e.getDetail() : (e.getDetail() + "") != e.getMessage() ? e.getMessage() : "");
                }
                // finishRefresh runs after every error branch, but the success path never calls
                // it.
                view.finishRefresh();
            }
        }, "sss"));
    }
    /**
     * The product type is fixed to "COMMON_PRODUCT", and no loading-state call is made before the
     * request.
     */
    public void loadSkuPrices(int id,int type) {
        SkuinfoRequset request=new SkuinfoRequset();
        request.setId(id);
        request.setProductType("COMMON_PRODUCT");
        view.registerRequestState(model.getSkuPrices(request, new IAsyncResultCallback<List<CommonGoodsDetealResponse.PriceListBean>>() {

            @Override
            public void onComplete(final List<CommonGoodsDetealResponse.PriceListBean> result, Object tag) {
                // A null or empty price list skips showPriceList, but showContent still runs.
                if (result != null && !result.isEmpty()) {
                    view.showPriceList(result,type);
                }
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else if (e.getCode() == 10002) {
                    view.showError();
                } else {
                    view.showContent();
                    ToastUtils.showToast(context, e.getDetail() != null ? e.getDetail() : (e.getDetail() + "") != e.getMessage() ? e.getMessage() : "");
                }
            }
        }, "sss"));
    }
    /**
     * position and item are captured so onCartItemChanged receives them back. It is called only
     * when the response is non-null, though showContent runs either way.
     */
    public void updateCartItem(ShopCartUpdateRequest updateRequest, final int position, final ShopCartResponse.OrderCartListBean item) {
        view.hideLoading();
        view.registerRequestState(model.updateShopCart(updateRequest, new IAsyncResultCallback<UpdataShorcartReponse>() {

            @Override
            public void onComplete(UpdataShorcartReponse result, Object tag) {
                if (result != null) {
                    view.onCartItemChanged(position, item);
                }
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                if (e.getCode() == 10005) {
                    view.showNoNetwork();
                } else if (e.getCode() == 10002) {
                    view.showError();
                } else {
                    view.showContent();
                    ToastUtils.showToast(context, e.getDetail() != null ? e.getDetail() : (e.getDetail() + "") != e.getMessage() ? e.getMessage() : "");
                }
            }
        }, "sss"));
    }

    /**
     * 获取喜欢的商品
     */
    public void loadLikeGoods(ShopCartLikeRequest request, final int type) {
        // The page size is always forced to 10, overwriting any value the caller set on the
        // request.
        request.setPageSize(10);
        view.registerRequestState(model.getGuessYouLike(request, new IAsyncResultCallback<AreaShopGoodsResponse>() {

            @Override
            public void onComplete(AreaShopGoodsResponse result, Object tag) {
                if (result != null) {
                    view.showAreaGoods(result, type);
                }
                // onCartRefresh is called on success, even with a null result, and on failure, so
                // the view is notified whichever way the request ends.
                view.onCartRefresh();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.onCartRefresh();
            }
        }, "sss"));
    }

    public void removeCartItems(ShopCartUpdateRequest request) {
        // Calls hideLoading before the removal request. The String result is ignored on success.
        view.hideLoading();
        view.registerRequestState(model.removeShopCartItem(request, new IAsyncResultCallback<String>() {

            @Override
            public void onComplete(String result, Object tag) {
                // On success the view gets onCartItemsRemoved followed by showContent. Errors only
                // restore the content and show a toast.
                view.onCartItemsRemoved();
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
                ToastUtils.showToast(context, e.getDetail() != null ? e.getDetail() : (e.getDetail() + "") != e.getMessage() ? e.getMessage() : "");
            }
        }, "sss"));
    }

    public void loadCoupons(CouponsRequest request, final int type) {
        view.hideLoading();
        view.registerRequestState(model.getCoupons(request, new IAsyncResultCallback<CouponsResponse>() {
            @Override
            public void onComplete(CouponsResponse result, Object tag) {
                // The content is restored before showCoupons, and the result is passed on even
                // when null.
                view.showContent();
                view.showCoupons(result, type);
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();

                // 本地有缓存的分类数据时只提示，否则显示错误页
                LeftCategoryResponse leftCategoryResponse= CategoryCache.getLeftCategories();
                if(leftCategoryResponse!=null&&leftCategoryResponse.getList()!=null&&leftCategoryResponse.getList().size()>0){
                    if (e.getCode() == 10005) {
                        ToastUtils.showToast(context, "网络已断开");
                    } else {
                        ToastUtils.showToast(context, "网络错误");
                    }
                }else{
                    if (e.getCode() == 10005) {
                        view.showNoNetwork();
                    } else {
                        view.showError();
                    }
                }
            }
        }, 0));
    }

    /**
     * No loading-state call is made. On success the passed coupon object is marked with
     * setGeted(true) before onCouponReceived. On failure only a toast is shown, and the coupon
     * stays unchanged.
     */
    public void receiveCoupon(GetCouponsRequest request, final CouponsResponse.ListBean coupon) {
        view.registerRequestState(model.receiveCoupon(request, new IAsyncEmptyCallback() {

            @Override
            public void onComplete(Object tag) {
                coupon.setGeted(true);
                view.onCouponReceived();
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                ToastUtils.showToast(context, "领取失败，请稍后再试！！！");
            }
        }, 0));
    }

}
