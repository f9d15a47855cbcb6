/*
 * Handles sign-in through SessionApi: a LoginRequest login, third-party login, sending a
 * verification code with a 60-second countdown, checking a phone for a third-party bind, and
 * fetching a token. Each method registers its call under the presenter's tag with
 * BaseActivityLifecycleCallbacks and reports to ThreeMethodView. Every failure toasts the
 * exception message and calls showContent. Only a successful code send sets the shared
 * countdownTimer field, which cancelCountdown stops; the timer reports each second to
 * showCountdown and calls onCountdownFinished at the end.
 */
package com.sytevel.up.ui.module.center.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.request.LoginRequest;
import com.sytevel.lib_commom.api.sytevel.user.request.VerifyCodeRequest;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_commom.api.newApi.request.ThreeMethrodRequest;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.center.service.SessionApi;
import com.sytevel.up.ui.module.center.view.ThreeMethodView;

public class LoginPresenter extends BasePresenter<ThreeMethodView,SessionApi> {

    /**
     * Null until the first successful code send; each later successful send replaces it with a new
     * timer.
     */
    private CodeCountdown countdownTimer;
    /**
     * Sixty seconds, ticking every 1000 ms, so showCountdown receives about 60000, 59000 and so
     * on.
     */
    private final int countdownMillis = 60000;

    public LoginPresenter(String tag, Context context, SessionApi model, ThreeMethodView view) {
        super(tag, context, model, view);
    }

    /**
     * Success goes only to showLogin, with no showContent call; failure toasts the exception
     * message before showContent.
     */
    public void login(LoginRequest loginRequest) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.login(loginRequest, new IAsyncResultCallback<LoginResponse>() {
            @Override
            public void onComplete(LoginResponse loginResponse, Object userData) {
                handleLogin(loginResponse,userData);
            }

            private void handleLogin(LoginResponse loginResponse, Object userData) {
                view.showLogin(loginResponse);
            }

            @Override
            public void onError(NetworkException e, Object userData) {
                ToastUtils.showToast(context, e.getMessage());
                view.showContent();
            }
        }, 1));
    }

    /**
     * Same handling as login, but through thirdPartyLogin and passing 4 as the trailing argument
     * rather than 1.
     */
    public void thirdPartyLogin(ThreeMethrodRequest threeMethrodRequest) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.thirdPartyLogin(threeMethrodRequest, new IAsyncResultCallback<LoginResponse>() {

            @Override
            public void onComplete(LoginResponse loginResponse, Object userData) {
                handleLogin(loginResponse,userData);
            }

            private void handleLogin(LoginResponse loginResponse, Object userData) {
                view.showLogin(loginResponse);
            }

            @Override
            public void onError(NetworkException e, Object userData) {
                ToastUtils.showToast(context, e.getMessage());
                view.showContent();
            }
        }, 4));
    }

    public void sendVerifyCode(VerifyCodeRequest verifyCodeRequest) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.getVerifyCode(verifyCodeRequest, new IAsyncResultCallback<String>() {

            @Override
            public void onComplete(String s, Object userData) {
                handleCodeSent(s,userData);
            }

            // showContent, then onCodeSent, then the timer: the view hears that the code was sent
            // before the first onTick reaches it.
            private void handleCodeSent(String s, Object userData) {
                view.showContent();
                view.onCodeSent();
                countdownTimer = new CodeCountdown(countdownMillis, 1000);
                countdownTimer.start();
            }

            @Override
            public void onError(NetworkException e, Object userData) {
                ToastUtils.showToast(context, e.getMessage());
                view.showContent();
            }
        }, 1));
    }

    /**
     * The phone is checked with checkAccount, and the callback captures the effectively final
     * threeMethrodRequest, so showThreeMethod gets both the Boolean answer and the same request
     * that was passed in.
     */
    public void bindThirdParty(String phone, ThreeMethrodRequest threeMethrodRequest) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.checkAccount(phone, new IAsyncResultCallback<Boolean>() {
            @Override
            public void onComplete(Boolean aBoolean, Object userData) {
                handleAccountCheck(aBoolean,userData);
            }

            private void handleAccountCheck(Boolean aBoolean, Object userData) {
                view.showContent();
                view.showThreeMethod(aBoolean, threeMethrodRequest);
            }

            @Override
            public void onError(NetworkException e, Object userData) {
                ToastUtils.showToast(context, e.getMessage());
                view.showContent();
            }
        }, 4));
    }

    /**
     * Unlike the other methods here, no hideLoading call precedes this request.
     */
    public void fetchToken(getTokenRequest getTokenRequest) {
        BaseActivityLifecycleCallbacks.putCall(tag, model.getToken(getTokenRequest, new IAsyncResultCallback<GetTokenResponse>() {
            @Override
            public void onComplete(GetTokenResponse getTokenResponse, Object userData) {
                handleToken(getTokenResponse,userData);
            }

            private void handleToken(GetTokenResponse getTokenResponse, Object userData) {
              view.showToken(getTokenResponse);
            }

            @Override
            public void onError(NetworkException e, Object userData) {
                // On failure showToken receives null as the failure signal, before the toast and
                // showContent; success calls only showToken, with no showContent.
                view.showToken(null);
                ToastUtils.showToast(context, e.getMessage());
                view.showContent();
            }
        }, 2));
    }

    /**
     * Does nothing before the first successful code send; otherwise it cancels the latest timer so
     * no further onTick or onFinish from it reaches the view.
     */
    public void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Reports each tick's remaining milliseconds through showCountdown and the end of the
     * countdown through onCountdownFinished.
     */
    private class CodeCountdown extends CountDownTimer {

        public CodeCountdown(long millisInFuture, long countDownInterval) {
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
