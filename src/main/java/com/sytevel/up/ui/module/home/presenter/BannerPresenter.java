/*
 * Drives a banner screen through BannerView. loadBanners asks BannerApi for banners, hands the
 * returned request handle to the view through registerRequestState, and turns the callback into
 * view states. A one-second CountDownTimer reports the remaining time and completion to the same
 * view. The loading state set before the call is replaced with showContent on both outcomes, and
 * an error code of 10005 goes to showNoNetwork while any other failure goes to showError. Only one
 * countdown runs at a time, because startCountdown cancels the previous timer before replacing the
 * field.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.BannerRequest;
import com.sytevel.lib_commom.api.newApi.response.BannerResponse;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.BannerApi;
import com.sytevel.up.ui.module.home.contract.BannerView;

public class BannerPresenter extends BasePresenter<BannerView, BannerApi> {
    /**
     * The running timer, or null before the first startCountdown. It is kept so that a restart or
     * stopCountdown can cancel it.
     */
    private BannerCountdown countdown;

    public BannerPresenter(String tag, Context context, BannerApi model, BannerView view) {
        super(tag, context, model, view);
    }

    public void loadBanners(BannerRequest request) {
        view.showLoading();
        view.registerRequestState(model.getBanners(request, new IAsyncResultCallback<BannerResponse>() {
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
            public void onComplete(BannerResponse bannerResponse, Object extra) {
                // Banners are handed over before showContent, so the view already holds the data
                // when it switches to the content state.
                view.showBanners(bannerResponse);
                view.showContent();
            }
        }, 0));
    }

    public void startCountdown(long ms) {
        if (countdown != null) {
            countdown.cancel();
        }
        // Ticks arrive about every 1000 ms. For ms = 5000, onTick reports roughly 5000, 4000 and
        // so on, and then onFinish fires.
        countdown = new BannerCountdown(ms, 1000);
        countdown.start();
    }

    /**
     * The field is not cleared, so a later startCountdown still finds this timer and cancels it
     * again before replacing it.
     */
    public void stopCountdown() {
        if (countdown != null) {
            countdown.cancel();
        }
    }

    /**
     * An inner class, so its callbacks can reach the presenter's view. When the countdown
     * finishes, the view is told through onCountdownFinished.
     */
    private class BannerCountdown extends CountDownTimer {
        public BannerCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            view.showCountdown(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            view.onCountdownFinished();
        }
    }
}
