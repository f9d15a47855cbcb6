package com.sytevel.up.ui.module.center.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_commom.api.newApi.request.ThreeMethrodRequest;

public interface ThreeMethodView extends BaseView {
    void showToken(GetTokenResponse getTokenResponse);
    void showLogin(LoginResponse loginResponse);
    void showCountdown(long count);
    void onCodeSent();
    void onCountdownFinished();
    void showThreeMethod(boolean flag, ThreeMethrodRequest request);
}
