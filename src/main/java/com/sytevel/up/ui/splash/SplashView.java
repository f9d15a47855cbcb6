/*
 * Callbacks that SplashPresenter calls when each of its three requests completes. SplashActivity
 * implements them and can receive a null response.
 */
package com.sytevel.up.ui.splash;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.ConfigResponse;
import com.sytevel.lib_commom.api.newApi.response.RefreshTokenResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoPriceTempLateResponse;

public interface SplashView extends BaseView {


    void onConfigLoaded(ConfigResponse response);

    void onRefreshTokenLoaded(RefreshTokenResponse response);

    void onPriceTemplateLoaded(ZezoPriceTempLateResponse response);
}
