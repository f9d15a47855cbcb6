/*
 * Runs the reset-password flow against PasswordApi: a verification-code request that starts a
 * 60-second CodeCountdown on success, and a reset request whose outcome is reported to TimerView.
 * Both requests are registered under the presenter's tag, and both call showContent first on
 * success and on failure. The countdown forwards the remaining milliseconds to showCountdown about
 * once a second.
 */
package com.sytevel.up.ui.module.center.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.user.request.VerifyCodeRequest;
import com.sytevel.lib_commom.api.newApi.response.FindPasswordRequest;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.center.service.PasswordApi;
import com.sytevel.up.ui.module.center.view.TimerView;

public class FindPasswordPresenter extends BasePresenter<TimerView,PasswordApi> {

    /**
     * Set on each successful code send; nothing else in this class reads it.
     */
    private CodeCountdown countdownTimer;
    private final int countdownMillis=60000;

    public FindPasswordPresenter(String tag, Context context, PasswordApi model, TimerView timerView) {
        super(tag, context, model, timerView);
    }

    public void resetPassword(FindPasswordRequest model) {
        view.hideLoading();
        // this.model is needed because the parameter named model shadows the presenter's model
        // field: the request object is the parameter, the API is the field.
        BaseActivityLifecycleCallbacks.putCall(tag,this.model.resetPassword(model, new IAsyncEmptyCallback() {
            @Override
            public void onComplete(Object userData) {
                view.showContent();
                // On a successful reset the view is notified through onPasswordReset. Both outcomes
                // call showContent first; only failure shows a toast.
                view.onPasswordReset();
            }

            @Override
            public void onError(NetworkException e, Object userData) {
                view.showContent();
                ToastUtils.showToast(context,e.getMessage());
            }
        },0));
    }

    public void sendVerifyCode(VerifyCodeRequest model) {
        view.hideLoading();
        // Same shadowing as in resetPassword: this.model is the PasswordApi, while model is the
        // VerifyCodeRequest.
        BaseActivityLifecycleCallbacks.putCall(tag, this.model.getVerifyCode(model, new IAsyncResultCallback<String>() {
            @Override
            public void onComplete(String s, Object userData) {
               handleCodeSent(s,userData);
            }

            private void handleCodeSent(String s, Object userData) {
                view.showContent();
                // The view's onCodeSent runs when the countdown starts, and clearCountdown runs
                // when it ends.
                view.onCodeSent();
                countdownTimer = new CodeCountdown(countdownMillis, 1000);
                countdownTimer.start();
            }

            // Failure only calls showContent; no toast is shown and no countdown starts.
            @Override
            public void onError(NetworkException e, Object userData) {
                view.showContent();
            }
        }, 1));
    }

    /**
     * Each tick hands the time left to showCountdown, about 60000, 59000 and so on; the value is
     * in milliseconds, not seconds.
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
            view.clearCountdown();
        }
    }
}
