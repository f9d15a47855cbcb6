/*
 * Sends four kinds of requests through the LoginApi model (third-party login, verification code,
 * phone check and token) and turns each result into LoginView calls. Each public method builds an
 * anonymous callback and hands it to the model along with a trailing int. It then registers the
 * returned call under the presenter's tag with BaseActivityLifecycleCallbacks. A successful code
 * send starts a 60-second CodeCountdown stored in a field, which drives the view's countdown
 * display and is stopped through cancelCountdown. All callbacks work through the inherited view,
 * model, context and tag fields.
 */
package com.sytevel.up.ui.module.center.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.request.VerifyCodeRequest;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_commom.api.newApi.request.ThreeMethrodRequest;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.center.service.LoginApi;
import com.sytevel.up.ui.module.center.view.LoginView;

public class AccountBindPresenter extends BasePresenter<LoginView,LoginApi> {

    /**
     * Holds the timer started by the latest successful code send, and stays null until one
     * succeeds, which is why cancelCountdown checks for null.
     */
    private CodeCountdown countdownTimer;
    /**
     * Sixty seconds; with the 1000 ms interval the timer calls onTick about once a second, from
     * about 60000 down, before onFinish.
     */
    private final int countdownMillis=60000;

    public AccountBindPresenter(String tag, Context context, LoginApi model, LoginView view) {
        super(tag, context, model, view);
    }

    public void thirdPartyLogin(ThreeMethrodRequest threeMethrodRequest) {
        view.hideLoading();
        // On failure the view gets showContent before any toast, while success calls only
        // showLogin, with no showContent call.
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
                view.showContent();
                // Error code 10005 selects the disconnected-network message; any other code gets
                // the generic network-error toast.
                if (e.getCode()==10005){
                    ToastUtils.showToast(context, "网络已断开");
                }else{
                    ToastUtils.showToast(context, "网络错误");
                }

            }
        }, 0));
    }

    public void sendVerifyCode(VerifyCodeRequest verifyCodeRequest) {
        view.hideLoading();
        BaseActivityLifecycleCallbacks.putCall(tag, model.getVerifyCode(verifyCodeRequest, new IAsyncResultCallback<String>() {

            @Override
            public void onComplete(String s, Object userData) {
                handleCodeSent(s,userData);
            }

            private void handleCodeSent(String s, Object userData) {
                view.showContent();
                view.showLoading2();
                // The countdown starts only after the server confirms the send; on failure the
                // view gets the exception message as a toast and then showContent, and no timer
                // runs.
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

    public void checkPhoneBound(String phone) {
        view.hideLoading();
        // The Boolean from checkAccount is handed unchanged to showAgreement; success makes no
        // showContent call, while failure toasts the exception message and then calls showContent.
        BaseActivityLifecycleCallbacks.putCall(tag, model.checkAccount(phone, new IAsyncResultCallback<Boolean>() {
            @Override
            public void onComplete(Boolean aBoolean, Object userData) {
                handleBoundCheck(aBoolean,userData);
            }

            private void handleBoundCheck(Boolean aBoolean, Object userData) {
                view.showAgreement(aBoolean);
            }


            @Override
            public void onError(NetworkException e, Object userData) {
                ToastUtils.showToast(context, e.getMessage());
                view.showContent();
            }
        }, 1));
    }

    public void fetchToken(getTokenRequest getTokenRequest) {
        // Unlike the other methods here, no hideLoading call precedes this request.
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
                // A null token signals failure to the view, so showToken implementations receive
                // null here; it is called before the toast and showContent.
                view.showToken(null);
                ToastUtils.showToast(context, e.getMessage());
                view.showContent();
            }
        }, 2));
    }

    /**
     * Does nothing if no code send has succeeded yet, since the field is still null; otherwise it
     * stops the latest timer.
     */
    public void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }


    /**
     * Forwards each tick's remaining milliseconds to showCountdown and calls hideLoading2 when
     * time runs out, pairing with the showLoading2 call made when the timer was started.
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
            view.hideLoading2();
        }

    }
}
