/*
 * Starts three asynchronous requests through SplashRepository and forwards each completed response
 * to the matching SplashView method. Each request returns an IAsyncRequestState, which is
 * registered with BaseActivityLifecycleCallbacks under the presenter's tag; SplashActivity sets
 * that tag to its class name. On error no view method is called, so the activity only hears about
 * completed requests. Each response is passed on unchecked, which is why SplashActivity tests for
 * null.
 */
package com.sytevel.up.ui.splash;

import android.content.Context;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.newApi.request.RefreshTokenRequest;
import com.sytevel.lib_commom.api.newApi.response.ConfigResponse;
import com.sytevel.lib_commom.api.newApi.response.RefreshTokenResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoPriceTempLateResponse;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;

public class SplashPresenter extends BasePresenter<SplashView, SplashRepository> {
    public SplashPresenter(String tag, Context context, SplashRepository model, SplashView view) {
        super(tag, context, model, view);
    }

    //加载图片处理类型
    public void loadConfig() {
        // The trailing argument 0 is passed through the repository as obj, and it comes back as
        // the obj parameter of the callbacks.
        IAsyncRequestState state = model.fetchConfig(new IAsyncResultCallback<ConfigResponse>() {
            @Override
            public void onComplete(ConfigResponse response, Object obj) {
                handleConfigResult(response, obj);
            }

            public void handleConfigResult(ConfigResponse response, Object obj) {
                // response is forwarded as received, including null.
                view.onConfigLoaded(response);
            }

            @Override
            public void onError(NetworkException e, Object obj) {
            }
        }, 0);
        // Stores the pending request under the activity's tag, so BaseActivityLifecycleCallbacks
        // can find it by that name.
        BaseActivityLifecycleCallbacks.putCall(tag, state);
    }

    //获取最新的token
    public void requestRefreshToken(RefreshTokenRequest request) {
        // The request built in SplashActivity from the stored credentials goes to the repository
        // unchanged.
        IAsyncRequestState state = model.refreshToken(request, new IAsyncResultCallback<RefreshTokenResponse>() {
            @Override
            public void onComplete(RefreshTokenResponse response, Object obj) {
                handleRefreshTokenResult(response, obj);
            }

            public void handleRefreshTokenResult(RefreshTokenResponse response, Object obj) {
                view.onRefreshTokenLoaded(response);
            }

            @Override
            public void onError(NetworkException e, Object obj) {
            }
        }, 0);
        // Registered under the same tag as the config request, so both can be found by the same
        // name.
        BaseActivityLifecycleCallbacks.putCall(tag, state);
    }

    //加载价格模板列表
    public void loadPriceTemplate() {
        // This request passes 3 as obj, while the other two pass 0.
        IAsyncRequestState state = model.fetchPriceTemplate(new IAsyncResultCallback<ZezoPriceTempLateResponse>() {
            @Override
            public void onComplete(ZezoPriceTempLateResponse response, Object obj) {
                handlePriceTemplateResult(response, obj);
            }

            public void handlePriceTemplateResult(ZezoPriceTempLateResponse response, Object obj) {
                view.onPriceTemplateLoaded(response);
            }

            @Override
            public void onError(NetworkException e, Object obj) {
            }
        }, 3);
        // This is the third request registered under the same tag.
        BaseActivityLifecycleCallbacks.putCall(tag, state);
    }

}
