/*
 * Runs a free-goods detail screen over FreeGoodsApi and FreeGoodsView. It loads the detail, a
 * related list and a price template, requests share text, and runs a one-second countdown. The
 * detail load maps failures to the no-network state for code 10005 or to the error state
 * otherwise, while the list and template loads fail quietly. Three requests are handed to the view
 * through registerRequestState. The price template call is instead registered with
 * BaseActivityLifecycleCallbacks.putCall under the presenter's tag. Only one countdown exists at a
 * time, since startCountdown cancels the previous timer before replacing it.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.FreeDetealRequest;
import com.sytevel.lib_commom.api.newApi.response.FreeDetealResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoPriceTempLateResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoZGListResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.FreeGoodsApi;
import com.sytevel.up.ui.module.home.contract.FreeGoodsView;

public class FreeDetailPresenter extends BasePresenter<FreeGoodsView, FreeGoodsApi> {
    /**
     * The current timer, or null before the first start. stopCountdown cancels it but keeps the
     * reference.
     */
    private FreeCountdown countdown;

    public FreeDetailPresenter(String tag, Context context, FreeGoodsApi model, FreeGoodsView view) {
        super(tag, context, model, view);
    }

    /**
     * With showProgress false, the request runs without the loading state, yet both outcomes still
     * call showContent.
     */
    public void loadFreeDetail(int id, boolean showProgress) {
        if (showProgress) {
            view.showLoading();
        }
        view.registerRequestState(model.getFreeDetail(id, new IAsyncResultCallback<FreeDetealResponse>() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                view.showContent();
                if (exception.getCode() == 10005) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }

            @Override
            public void onComplete(FreeDetealResponse freeDetealResponse, Object extra) {
                // On success content is shown before the detail is delivered.
                view.showContent();
                view.showFreeDetail(freeDetealResponse);
            }
        }, 1));
    }

    /**
     * No loading state is shown, and a failure only restores content, so a missing list leaves the
     * rest of the screen as it is.
     */
    public void loadFreeZGList(FreeDetealRequest request) {
        view.registerRequestState(model.getFreeGoodsList(request, new IAsyncResultCallback<ZezoZGListResponse>() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                view.showContent();
            }

            @Override
            public void onComplete(ZezoZGListResponse zezoZGListResponse, Object extra) {
                view.showContent();
                view.showZezoList(zezoZGListResponse);
            }
        }, 1));
    }

    public void loadPriceTemplate() {
        BaseActivityLifecycleCallbacks.putCall(tag, model.getPriceTemplate(new IAsyncResultCallback<ZezoPriceTempLateResponse>() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                // failures of the price template request are ignored
            }

            @Override
            public void onComplete(ZezoPriceTempLateResponse zezoPriceTempLateResponse, Object extra) {
                // The response goes straight to the view with no null check.
                view.showZezoPriceTemplate(zezoPriceTempLateResponse);
            }
        }, 3));
    }

    public void share(CommonShareRequest request) {
        // Like the detail load, this does not block the screen with a loading state. A failure
        // only shows a toast, with code 10005 picking the disconnected text.
        view.hideLoading();
        view.registerRequestState(model.share(request, new IAsyncResultCallback<String>() {
            @Override
            public void onError(NetworkException exception, Object extra) {
                view.showContent();
                if (exception.getCode() == 10005) {
                    ToastUtils.showToast(context, "网络已断开");
                } else {
                    ToastUtils.showToast(context, "网络错误");
                }
            }

            @Override
            public void onComplete(String s, Object extra) {
                view.showFreeGoodsMessage(s);
                view.showContent();
            }
        }, 4));
    }

    /**
     * ms is the total duration and ticks arrive about every 1000 ms. onFinish calls
     * onFreeCountdownFinished.
     */
    public void startCountdown(long ms) {
        if (countdown != null) {
            countdown.cancel();
        }
        // A restart with ms = 30000 cancels the old timer first, so the view receives ticks only
        // from the new one, starting near 30000.
        countdown = new FreeCountdown(ms, 1000);
        countdown.start();
    }

    /**
     * When no timer has been started yet, this does nothing.
     */
    public void stopCountdown() {
        if (countdown != null) {
            countdown.cancel();
        }
    }

    /**
     * An inner, non-static class, so onTick and onFinish can reach the presenter's view.
     */
    private class FreeCountdown extends CountDownTimer {
        public FreeCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            view.showFreeCountdown(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            view.onFreeCountdownFinished();
        }
    }
}
