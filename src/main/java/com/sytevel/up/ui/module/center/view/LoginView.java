package com.sytevel.up.ui.module.center.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;

public interface LoginView extends BaseView {
    void showToken(GetTokenResponse getTokenResponse);
    void showLogin(LoginResponse loginResponse);
    void showCountdown(long count);
    void showLoading2();
    void hideLoading2();
    void showAgreement(Boolean flag);
}
