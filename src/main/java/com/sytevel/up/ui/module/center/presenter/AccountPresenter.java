package com.sytevel.up.ui.module.center.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.request.RegisterRequest;
import com.sytevel.lib_commom.api.sytevel.user.request.VerifyCodeRequest;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.center.service.RegisterApi;
import com.sytevel.up.ui.module.center.view.TokenLoginView;

/**
 * 验证码登录
 */
public class AccountPresenter extends BasePresenter<TokenLoginView, RegisterApi> {
    private final int countdownMillis = 60 * 1000;
    private VerifyCountdownTimer countdownTimer;

    public AccountPresenter(String tag, Context context, RegisterApi model, TokenLoginView view) {
        super(tag, context, model, view);
    }

    public void register(RegisterRequest request) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.register(request, new IAsyncResultCallback<LoginResponse>() {
            @Override
            public void onComplete(LoginResponse loginResponse, Object o) {
                onRegistered(loginResponse, o);
            }

            void onRegistered(LoginResponse loginResponse, Object o) {
                view.showLogin(loginResponse);
            }

            @Override
            public void onError(NetworkException error, Object o) {
                view.showContent();
                ToastUtils.showToast(context, error.getMessage());
            }
        }, 0));
    }
    public void sendVerifyCode(VerifyCodeRequest request) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.getVerifyCode(request, new IAsyncResultCallback<String>() {
            @Override
            public void onComplete(String o, Object o2) {
                onVerifySent(o,o2);
            }

            void onVerifySent(String s, Object o) {
                view.showContent();
                view.onCodeSent();
                countdownTimer = new VerifyCountdownTimer(countdownMillis, 1000);
                countdownTimer.start();
            }

            @Override
            public void onError(NetworkException error, Object o) {
                view.showContent();
                ToastUtils.showToast(context, error.getMessage());
            }
        }, 1));
    }

    public void fetchToken(getTokenRequest request) {
        BaseActivityLifecycleCallbacks.putCall(tag, model.getToken(request, new IAsyncResultCallback<GetTokenResponse>() {
            @Override
            public void onComplete(GetTokenResponse getTokenResponse, Object o) {
                showToken(getTokenResponse, o);
            }
            void showToken(GetTokenResponse getTokenResponse, Object o) {
                view.showToken(getTokenResponse);
            }

            @Override
            public void onError(NetworkException error, Object o) {
                view.showToken(null);
                ToastUtils.showToast(context, error.getMessage());
                view.showContent();
            }
        }, 2));
    }

    public void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    private class VerifyCountdownTimer extends CountDownTimer {

        public VerifyCountdownTimer(long millisInFuture, long countDownInterval) {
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
