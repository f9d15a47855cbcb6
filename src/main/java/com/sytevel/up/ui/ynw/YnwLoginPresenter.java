/*
 * Starts each login-screen request through the model with an anonymous callback that forwards the
 * result to the view, tagging the calls with cookie 1 for the first login, 4 for open-user login,
 * 2 for the chat token, 0 for config and 3 for price templates. The first login's state is
 * registered with the view, the others with BaseActivityLifecycleCallbacks under this presenter's
 * tag. Failures differ per call: the first login switches the view to its error state, open-user
 * login only toasts, the token fetch reports null to the view, and config and price-template
 * failures are ignored.
 */
package com.sytevel.up.ui.ynw;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_commom.api.newApi.request.ThreeMethrodRequest;
import com.sytevel.lib_commom.api.newApi.response.ConfigResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoPriceTempLateResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.YnwLoginRequest;
import com.sytevel.net.YnwLoginResponse;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;

public class YnwLoginPresenter extends BasePresenter<YnwLoginView, YnwLoginModel> {
    public  YnwLoginPresenter(String tag, Context context, YnwLoginModel model,YnwLoginView view) {
        super(tag, context, model,view);
    }

    /**
     * Success hands the response to the view before showContent, so the activity has already
     * started the open-user login when the content is restored.
     */
    public void login(YnwLoginRequest request) {
        view.hideLoading();
        IAsyncRequestState state = model.loginByYnw(request, new IAsyncResultCallback<YnwLoginResponse>() {
            @Override
            public void onComplete(YnwLoginResponse response, Object cookie) {
                handleResult(response, cookie);
            }

            public void handleResult(YnwLoginResponse response, Object cookie) {
                view.onYnwLoginResult(response);
                view.showContent();
            }

            @Override
            public void onError(NetworkException e, Object cookie) {
                view.showContent();
                view.showErrorState();
                ToastUtils.showToast(context, e.getMessage());
            }
        }, 1);
        view.registerRequestState(state);
    }

    /**
     * Unlike login, the state is kept under the presenter tag rather than by the view, and success
     * calls onLoginResult without restoring the content, leaving that to the later steps.
     */
    public void loginThreeMethod(ThreeMethrodRequest request) {
        view.hideLoading();
        IAsyncRequestState state = model.loginByThreeMethod(request, new IAsyncResultCallback<LoginResponse>() {
            @Override
            public void onComplete(LoginResponse response, Object cookie) {
                handleResult(response, cookie);
            }

            public void handleResult(LoginResponse response, Object cookie) {
                view.onLoginResult(response);
            }

            @Override
            public void onError(NetworkException e, Object cookie) {
                ToastUtils.showToast(context, e.getMessage());
                view.showContent();
            }
        }, 4);
        BaseActivityLifecycleCallbacks.putCall(tag, state);

    }

    public void fetchToken(getTokenRequest request) {
        IAsyncRequestState state = model.getToken(request, new IAsyncResultCallback<GetTokenResponse>() {
            @Override
            public void onComplete(GetTokenResponse response, Object cookie) {
                handleResult(response, cookie);
            }

            public void handleResult(GetTokenResponse response, Object cookie) {
                view.onTokenResult(response);
            }

            @Override
            public void onError(NetworkException e, Object cookie) {
                // Reporting null lets the activity run its failure branch, which still opens the
                // main screen, before the toast is shown.
                view.onTokenResult(null);
                ToastUtils.showToast(context, e.getMessage());
                view.showContent();
            }
        }, 2);
        BaseActivityLifecycleCallbacks.putCall(this.tag, state);
    }

    public void fetchConfig() {
        IAsyncRequestState state = model.getConfig(new IAsyncResultCallback<ConfigResponse>() {
            @Override
            public void onComplete(ConfigResponse response, Object cookie) {
                handleResult(response, cookie);
            }

            public void handleResult(ConfigResponse response, Object cookie) {
                view.onConfigResult(response);
            }

            @Override
            public void onError(NetworkException e, Object cookie) {
            }
        }, 0);
        BaseActivityLifecycleCallbacks.putCall(this.tag, state);
    }

    public void fetchPriceTemplate() {
        IAsyncRequestState state = model.getPriceTemplate(new IAsyncResultCallback<ZezoPriceTempLateResponse>() {
            @Override
            public void onComplete(ZezoPriceTempLateResponse response, Object cookie) {
                handleResult(response, cookie);
            }

            public void handleResult(ZezoPriceTempLateResponse response, Object cookie) {
                view.onPriceTemplateResult(response);
            }

            @Override
            public void onError(NetworkException e, Object cookie) {
            }
        }, 3);
        BaseActivityLifecycleCallbacks.putCall(this.tag, state);
    }
}
