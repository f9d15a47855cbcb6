/*
 * Logs a user in from a deep link and chains the follow-up requests. handleIntent reads the token
 * and account query parameters from the launching URI, hashes them into an auth code and asks the
 * presenter to log in. A successful reply triggers an open-user login, whose result is stored
 * through SharedPreferencesUtils; a chat token is then fetched and RongIM is connected, after
 * which MainActivity opens on tab 3. The presenter must exist before handleIntent runs, and the
 * config and price-template fetches run alongside the login and store their results on their own.
 */
package com.sytevel.up.ui.ynw;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.greendao.dblib.PriceTemplateDao;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_commom.api.newApi.request.ThreeMethrodRequest;
import com.sytevel.lib_commom.api.newApi.response.ConfigResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoPriceTempLateResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.YnwLoginRequest;
import com.sytevel.net.YnwLoginResponse;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.Application;
import com.sytevel.up.R;
import com.sytevel.up.ui.MainActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class YnwLoginActivity extends BaseActivity<YnwLoginPresenter, YnwLoginModel> implements YnwLoginView {
    @BindView(R.id.tvTitle)
    ImageView ivTitle;
    @BindView(R.id.iv_hint)
    ImageView iv_hint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Filled by handleIntent from the URI query and read later by buildLoginRequest and
     * buildAuthCode; both stay null when the activity starts without a data URI.
     */
    private String accessToken;
    private String accessAccount;
    private String appId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_ynw_login;
    }

    @Override
    public void initModel() {
        model = new YnwLoginModel();
    }

    @Override
    public void initPresenter() {
        // The presenter is created first because handleIntent calls presenter.login; the two
        // fetches that follow do not depend on the login and start whether or not a URI was
        // present.
        presenter = new YnwLoginPresenter(this.getClass().getName(), this, model, this);
        handleIntent();
        presenter.fetchConfig();
        presenter.fetchPriceTemplate();
    }

    @Override
    public void onLoadFinished() {
        // Switches the screen to its success look and hides the back button, which showErrorState
        // makes visible again.
        iv_hint.setImageResource(R.mipmap.icon_ynw_success);
        ViewUtils.setViewVisibility(tvBack, View.GONE);
        ivTitle.setImageResource(R.mipmap.ic_home_top_logo_1);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Without a data URI no login is attempted at all; with one, both parameters must be
        // non-empty, otherwise a toast is shown and no request is sent.
        if (uri != null) {
            accessToken = uri.getQueryParameter("access_app_token");
            accessAccount = uri.getQueryParameter("access_app_account");
            if (TextUtils.isEmpty(accessToken)) {
                ToastUtils.showToast(this, "");
                return;
            }
            if (TextUtils.isEmpty(accessAccount)) {
                ToastUtils.showToast(this, "");
                return;
            }
            YnwLoginRequest request = buildLoginRequest();
            presenter.login(request);
        }
    }

    /**
     * Combines the parameters captured by handleIntent with the auth code derived from them, so
     * the account and token are sent both in plain form and inside the hash.
     */
    private YnwLoginRequest buildLoginRequest() {
        YnwLoginRequest request = new YnwLoginRequest();
        request.setAppid(appId);
        request.setAccessToken(accessToken);
        request.setAccessAccount(accessAccount);
        request.setAuthCode(buildAuthCode());
        return request;
    }

    /**
     * Hex string of the digest of {@code inStr}; empty if the algorithm is unavailable.
     */
    public static String md5(String inStr) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        // getBytes uses the platform default charset, so non-ASCII input hashes differently under
        // different defaults.
        byte[] byteArray = inStr.getBytes();
        byte[] md5Bytes = md5.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking with 0xff turns the signed byte into 0..255, and the zero pad keeps two
            // digits per byte: byte -1 gives 255 and "ff", byte 10 gives "0a", so the 16-byte
            // digest always yields 32 lowercase hex characters.
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * Builds "accessAccount=<account>&accessToken=<token>" in that fixed order and hashes it; for
     * account A and token T the input is "accessAccount=A&accessToken=T", so reordering the fields
     * changes the code.
     */
    private String buildAuthCode() {
        StringBuilder builder = new StringBuilder();
        builder.append("accessAccount=");
        builder.append(accessAccount);
        builder.append("&accessToken=");
        builder.append(accessToken);
        return md5(builder.toString());
    }

    @Override
    public void onYnwLoginResult(YnwLoginResponse response) {
        // A null response or a null body ends the chain silently; otherwise the nickname and
        // account from the body become the open user, with the account used as the open id.
        if (response != null) {
            if (response.getBody() != null) {
                ThreeMethrodRequest request = new ThreeMethrodRequest();
                ThreeMethrodRequest.OpenUserBean openUserBean = new ThreeMethrodRequest.OpenUserBean();
                openUserBean.setNickName(response.getBody().getNickname());
                openUserBean.setAvatar("");
                openUserBean.setOpenId(response.getBody().getAccount());
                openUserBean.setType("TIANHU");
                request.setOpenUser(openUserBean);
                presenter.loginThreeMethod(request);
            }
        }
    }

    @Override
    public void showErrorState() {
        // Makes the back button visible so the user can leave through onViewClicked after a failed
        // login.
        ViewUtils.setViewVisibility(tvBack, View.VISIBLE);
        iv_hint.setImageResource(R.mipmap.icon_ynw_error);
        ViewUtils.setViewText(tvHint,"");
    }

    @Override
    public void onLoginResult(LoginResponse response) {
        // The session fields are saved before the chat token is requested, so the stored login
        // remains even if the token or RongIM step fails; the same user id and name are then sent
        // in the token request.
        if (response != null) {
            SharedPreferencesUtils.getInstance(context).saveUserId(response.getUserId());
            SharedPreferencesUtils.getInstance(context).saveUserName(response.getName());
            SharedPreferencesUtils.getInstance(context).saveUserPhone(response.getPhone());
            SharedPreferencesUtils.getInstance(context).saveToken(response.getToken());
            SharedPreferencesUtils.getInstance(context).saveLoginType(response.getLoginType());
            SharedPreferencesUtils.getInstance(context).saveRefreshToken(response.getRefreshToken());
            SharedPreferencesUtils.getInstance(context).saveUserPic(response.getAvatar());
            SharedPreferencesUtils.getInstance(context).saveAppId(response.getId() + "");
            getTokenRequest request = new getTokenRequest();
            request.setUserId(response.getUserId());
            request.setName(response.getName());
            request.setPortraitUri("");
            presenter.fetchToken(request);

        }
    }

    @Override
    public void onTokenResult(GetTokenResponse response) {
        // The presenter passes null here when the token request fails, so the else branch is the
        // failure path: it still opens MainActivity on tab 3 and finishes this activity.
        if (response != null) {
            SharedPreferencesUtils.getInstance(context).saveUserChatToken(response.getToken());
            connectRongIm(response.getToken());

        } else {
            ToastUtils.showToast(context, "");
            ActivityLauncher.startWithTab(context, MainActivity.class, 3);
            finish();
        }
    }

    @Override
    public void onConfigResult(ConfigResponse response) {
        if (response != null) {

            // Only the image URL prefix from the config is kept.
            SharedPreferencesUtils.getInstance(context).savePicConfig(response.getBasePicPrefix());
        }
    }

    @Override
    public void onPriceTemplateResult(ZezoPriceTempLateResponse response) {
        if (response != null) {
            // The template list is saved only when the response and its list are both non-null.
            if (response.getList() != null) {
                PriceTemplateDao.savePriceTemplate(response);
            }
        }
    }

    private void connectRongIm(String token) {
        // Connects only when the current process name equals the package name; in any other
        // process no connection is made and none of the callbacks below run, so MainActivity is
        // not opened from here.
        if (getApplicationInfo().packageName.equals(Application.getProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                    handleConnected(userId);

                }

                // Every outcome below opens MainActivity on tab 3 and restores the content view; a
                // wrong token or a connection error only changes the toast to say that login
                // succeeded but messaging is unavailable.
                public void handleConnected(String userId) {
                    ToastUtils.showToast(context, "");
                    ActivityLauncher.startWithTab(context, MainActivity.class, 3);
                    showContent();
                }

                @Override
                public void onTokenIncorrect() {
                    showContent();
                    ToastUtils.showToast(context, "登录成功，消息暂不可用");
                    ActivityLauncher.startWithTab(context, MainActivity.class, 3);

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    showContent();
                    ToastUtils.showToast(context, "登录成功，消息暂不可用");
                    ActivityLauncher.startWithTab(context, MainActivity.class, 3);
                }


            });
        }
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        // Bound to the tv_back click through the view binding; it only closes this activity.
        finish();
    }
}
