/*
 * Loads coupons for a given slot and claims single coupons through CouponApi, reporting to
 * CouponView. On failure, loadCoupons checks the left-category cache to decide how loudly to fail.
 * When the cache holds categories, only a toast appears; otherwise the whole view switches to the
 * no-network or error state. receiveCoupon marks the claimed item in place and then notifies the
 * view.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;

import com.greendao.dblib.CategoryCache;
import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.lib_commom.api.newApi.request.CouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.GetCouponsRequest;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.CouponApi;
import com.sytevel.up.ui.module.home.contract.CouponView;

public class CouponPresenter extends BasePresenter<CouponView, CouponApi> {
    public CouponPresenter(String tag, Context context, CouponApi model, CouponView view) {
        super(tag, context, model, view);
    }

    /**
     * position is final so that the callback can hand the response back to the slot that asked for
     * it. No loading state is shown before the call.
     */
    public void loadCoupons(CouponsRequest request, final int position) {
        view.registerRequestState(model.getCoupons(request, new IAsyncResultCallback<CouponsResponse>() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                view.showContent();
                LeftCategoryResponse res= CategoryCache.getLeftCategories();
                // If the cache is non-empty, only a toast is shown, and code 10005 picks the
                // disconnected text. A null cache, a null list or a size of zero falls through to
                // the full-screen states.
                if(res!=null&&res.getList()!=null&&res.getList().size()>0) {
                    if (exception.getCode() == 10005) {
                        ToastUtils.showToast(context, "网络已断开");
                    } else {
                        ToastUtils.showToast(context, "网络错误");
                    }
                }else{
                    if (exception.getCode() == 10005) {
                        view.showNoNetwork();
                    } else {
                        view.showError();
                    }
                }
            }

            @Override
            public void onComplete(CouponsResponse couponsResponse, Object extra) {
                view.showContent();
                view.showCouponAt(couponsResponse, position);
            }
        }, 0));
    }

    public void receiveCoupon(GetCouponsRequest request, final CouponsResponse.ListBean item) {
        view.registerRequestState(model.receiveCoupons(request, new IAsyncEmptyCallback() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                ToastUtils.showToast(context, "领取失败，请稍后再试！！！");
            }

            @Override
            public void onComplete(Object extra) {
                // The item is changed directly before onCouponReceived, so anything the view reads
                // from it after the callback already carries the claimed flag. A failure leaves
                // the item unchanged and only shows a toast.
                item.setGeted(true);
                view.onCouponReceived();
            }
        }, 0));
    }
}
