/*
 * Callbacks the presenter invokes on the login screen once each request completes, plus the
 * error-state switch used when the first login fails.
 */
package com.sytevel.up.ui.ynw;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_commom.api.newApi.response.ConfigResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoPriceTempLateResponse;
import com.sytevel.net.YnwLoginResponse;

public interface YnwLoginView extends BaseView {
    /**
     * Receives null when the token request fails, not only when the server returns nothing.
     */
    void onTokenResult(GetTokenResponse response);

    void onLoginResult(LoginResponse response);

    void onConfigResult(ConfigResponse response);

    void onPriceTemplateResult(ZezoPriceTempLateResponse response);

    void onYnwLoginResult(YnwLoginResponse response);

    void showErrorState();
}
