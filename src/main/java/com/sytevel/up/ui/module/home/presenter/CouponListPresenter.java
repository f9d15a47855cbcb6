/*
 * Loads a user's coupons, the head coupons and the goods for a coupon through CouponRequester, and
 * shows the results on CouponListView. The two coupon loads share one error policy. If
 * CategoryCache holds no left categories, the screen switches to a full no-network or error state;
 * otherwise it stays and only a toast is shown. Coupon goods are loaded page by page and
 * registered with BaseActivityLifecycleCallbacks under the presenter's tag. Their load flag
 * decides both whether loading is shown and whether a failure replaces the screen.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.greendao.dblib.CategoryCache;
import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.lib_commom.api.newApi.request.GetCouponGoodsRequest;
import com.sytevel.lib_commom.api.newApi.request.UserCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.UserHeadCouponsRequest;
import com.sytevel.lib_commom.api.newApi.response.GetCouponGoodsResponse;
import com.sytevel.lib_commom.api.newApi.response.UserCouponsResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.CouponRequester;
import com.sytevel.up.ui.module.home.contract.CouponListView;

public class CouponListPresenter extends BasePresenter<CouponListView, CouponRequester> {

    public CouponListPresenter(String tag, Context context, CouponRequester model, CouponListView view) {
        super(tag, context, model, view);
    }

    /**
     * The position is captured by the callback and passed back unchanged, together with the
     * response, to showUserCouponAt. Success does not call showContent; only the error path does.
     */
    public void loadUserCoupons(UserCouponsRequest request, int position) {
        view.registerRequestState(model.requestUserCoupons(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onUserCouponsSuccess((UserCouponsResponse) result, tag);
            }

            public void onUserCouponsSuccess(UserCouponsResponse response, Object tag) {
                view.showUserCouponAt(response, position);
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
                // A null response, a null list or an empty list counts as no cache and leads to a
                // full-screen state. A list with at least one entry keeps the screen and shows a
                // toast instead.
                LeftCategoryResponse response = CategoryCache.getLeftCategories();
                if (response == null||response.getList() ==null||response.getList().size()<=0) {
                    if (e.getCode() == 10005) {
                        view.showNoNetwork();
                    } else {
                        view.showError();
                    }
                } else {
                    if (e.getCode() == 10005) {
                        ToastUtils.showToast(context, "网络已断开");
                    } else {
                        ToastUtils.showToast(context, "网络错误");
                    }
                }
            }
        }, 0));
    }

    /**
     * Works like loadUserCoupons with the same cache-based error handling, but the response goes
     * to showUserCoupons with no position.
     */
    public void loadUserHeadCoupons(UserHeadCouponsRequest request) {
        view.registerRequestState(model.requestUserHeadCoupons(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onUserHeadCouponsSuccess((UserCouponsResponse) result, tag);
            }

            public void onUserHeadCouponsSuccess(UserCouponsResponse response, Object tag) {
                view.showUserCoupons(response);
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
                LeftCategoryResponse response = CategoryCache.getLeftCategories();
                if (response == null||response.getList() ==null||response.getList().size()<=0) {
                    if (e.getCode() == 10005) {
                        view.showNoNetwork();
                    } else {
                        view.showError();
                    }
                } else {
                    if (e.getCode() == 10005) {
                        ToastUtils.showToast(context, "网络已断开");
                    } else {
                        ToastUtils.showToast(context, "网络错误");
                    }
                }
            }
        }, 0));
    }

    /**
     * When load is false, no loading is shown and a failure only calls showContent, so whatever
     * the view already lists stays in place.
     */
    public void loadCouponGoods(GetCouponGoodsRequest request, boolean load) {
        if (load) {
            view.showLoading();
        }
        BaseActivityLifecycleCallbacks.putCall(tag, model.requestCouponGoods(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onGoodsSuccess((GetCouponGoodsResponse) result, tag);
            }

            public void onGoodsSuccess(GetCouponGoodsResponse response, Object tag) {

                // An empty page 1 shows a message and hides the status view. A null or empty
                // response on a later page, say page 3, is still passed to showCouponGoods, so
                // that method can receive null.
                if (response == null || response.getList() == null || response.getList().isEmpty()) {
                    if (request.getPage() == 1) {
                        view.showMessage("没有相应商品数据！");
                        view.hideStatus();
                    } else {
                        view.showCouponGoods(response);
                        view.showContent();
                    }
                } else {
                    view.showCouponGoods(response);
                    view.showContent();
                }
            }

            @Override
            public void onError(NetworkException e, Object tag) {
                view.showContent();
                if (load) {
                    if (e.getCode() == 10005) {
                        view.showNoNetwork();
                    } else {
                        view.showError();
                    }
                }
            }
        }, 0));
    }
}
