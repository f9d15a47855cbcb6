/*
 * Finishes a third-party sign-in for an already registered phone number. The bind request arrives
 * as a serializable intent extra, and a button press sends it to the presenter's thirdPartyLogin.
 * showLogin stores the returned session in shared preferences and asks for a chat token. showToken
 * then saves that token and opens the main screen on tab 3. The other view callbacks do nothing
 * here.
 */
package com.sytevel.up.ui.module.center.activity;

import android.view.View;

import butterknife.OnClick;

import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.newApi.request.ThreeMethrodRequest;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.center.presenter.AccountBindPresenter;
import com.sytevel.up.ui.module.center.service.LoginApi;
import com.sytevel.up.ui.module.center.view.LoginView;

/**
 * 手机号已注册: 关联第三方账号后以该手机号的账户登录
 */
public class CorrelationActivity extends BaseActivity<AccountBindPresenter, LoginApi> implements LoginView {
    private ThreeMethrodRequest bindRequest = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_correlation;
    }

    @Override
    public void initModel() {
        model = new LoginApi();
    }

    @Override
    public void initView() {
        setTitleText(R.string.bind_phone);
        // Stays null if the intent has no such extra, and the null is then passed on unchanged to
        // thirdPartyLogin.
        bindRequest = (ThreeMethrodRequest) getIntent().getSerializableExtra(ActivityLauncher.EXTRA_DATA);
    }

    @Override
    public void initPresenter() {
        presenter = new AccountBindPresenter(getClass().getName(), context, model, this);
    }

    @OnClick(R.id.mEnterSys)
    public void onViewClicked(View view) {
        presenter.thirdPartyLogin(bindRequest);
    }

    @Override
    public void showLogin(LoginResponse response) {
        if (response != null) {
            // All session values are written before the chat-token request goes out, so they are
            // in place whatever that request returns.
            SharedPreferencesUtils.getInstance(context).saveUserId(response.getUserId());
            SharedPreferencesUtils.getInstance(context).saveUserName(response.getName());
            SharedPreferencesUtils.getInstance(context).saveUserPhone(response.getPhone());
            SharedPreferencesUtils.getInstance(context).saveToken(response.getToken());
            SharedPreferencesUtils.getInstance(context).saveLoginType(response.getLoginType());
            SharedPreferencesUtils.getInstance(context).saveRefreshToken(response.getRefreshToken());
            SharedPreferencesUtils.getInstance(context).saveUserPic(response.getAvatar());
            SharedPreferencesUtils.getInstance(context).saveAppId("" + response.getId());

            getTokenRequest request = new getTokenRequest();
            request.setUserId(response.getUserId());
            request.setName(response.getName());
            // The chat-token request sends an empty portrait, using only the user id and name.
            request.setPortraitUri("");
            presenter.fetchToken(request);
        }
    }

    @Override
    public void showToken(GetTokenResponse response) {
        // A null response skips saving the chat token but still opens the main screen and closes
        // this one.
        if (response != null) {
            SharedPreferencesUtils.getInstance(context).saveUserChatToken(response.getToken());
        }
        // finish removes this screen, so going back from the main screen does not return here.
        ActivityLauncher.startWithTab(context, MainActivity.class, 3);
        finish();
    }

    @Override
    public void showCountdown(long count) {
    }

    @Override
    public void showLoading2() {
    }

    @Override
    public void hideLoading2() {
    }

    @Override
    public void showAgreement(Boolean flag) {
    }
}
