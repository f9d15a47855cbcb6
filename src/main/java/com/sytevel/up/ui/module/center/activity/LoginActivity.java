/*
 * Handles sign-in by phone with a password or an SMS code, and through WeChat, QQ or Weibo
 * accounts, passing every request to LoginPresenter and receiving results through the
 * ThreeMethodView callbacks. showLogin stores the returned credentials and requests a chat token.
 * showToken stores that token and connects the chat client. A third-party login authorizes on a
 * worker thread and hands the account data to handler, which asks the presenter to bind it.
 * showThreeMethod then either logs in or opens phone binding. The fromPage extra read in initView
 * decides where each finished path navigates.
 */
package com.sytevel.up.ui.module.center.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.request.LoginRequest;
import com.sytevel.lib_commom.api.sytevel.user.request.VerifyCodeRequest;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_commom.api.newApi.request.ThreeMethrodRequest;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.Application;
import com.sytevel.up.R;
import com.sytevel.up.model.CounterState;
import com.sytevel.up.model.FlagHolder;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.center.presenter.LoginPresenter;
import com.sytevel.up.ui.module.center.service.SessionApi;
import com.sytevel.up.ui.module.center.view.ThreeMethodView;
import com.sytevel.up.weight.LonginInputView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<LoginPresenter, SessionApi> implements ThreeMethodView, LonginInputView.OnInputViewListener {

    @BindView(R.id.mLogin_password)
    CheckBox mLoginType;
    @BindView(R.id.mInputView)
    LonginInputView mInputView;
    @BindView(R.id.mEnterSys)
    TextView mEnterSys;
    @BindView(R.id.mRegister)
    TextView mRegister;
    @BindView(R.id.mWxLogin_Btn)
    TextView mWxLogin_Btn;
    @BindView(R.id.mQQLogin_Btn)
    TextView mQQLogin_Btn;
    @BindView(R.id.mSinaLogin_Btn)
    TextView mSinaLogin_Btn;
    @BindView(R.id.box)
    LinearLayout mRoot;

    /**
     * Set from the platform's reply in the authorization callback and copied into the bind
     * request.
     */
    private String openId = "";
    private LoginResponse loginResponse = null;
    /**
     * Caller tag from the launching intent. null, "logout" and "LoginInterceptor" lead to
     * MainActivity after login or back. "api" reports the outcome through a FlagHolder event. Any
     * other value leaves navigation alone.
     */
    private String fromPage = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initModel() {
        model = new SessionApi();
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(getClass().getName(), this, model, this);
    }

    @Override
    public void initView() {
        fromPage = getIntent().getStringExtra(ActivityLauncher.EXTRA_KEY);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Loads the background image through Tiny's file compression and sets it on the root only
        // on success and only while mRoot is still set.
        Tiny.getInstance().source(R.mipmap.ic_login_regist_bac).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
            @Override
            public void callback(boolean isSuccess, Bitmap bitmap, String outfile) {
                if (isSuccess && mRoot != null) {
                    mRoot.setBackground(new BitmapDrawable(bitmap));
                }
            }
        });
        setupLoginTypeToggle();
        mInputView.setOnClickInputViewListener(this);
    }

    @OnClick({R.id.mEnterSys, R.id.mRegister, R.id.mWxLogin_Btn, R.id.mQQLogin_Btn, R.id.mSinaLogin_Btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEnterSys:
                // checkInput(true) is the submit-time check, and no request is built when it
                // fails. strings[0] is the phone and strings[1] is the password or the code,
                // depending on the mode.
                if (mInputView.checkInput(true)) {
                    String[] strings = mInputView.getInputContent();
                    // Checked means code mode: the code goes into a nested VerifyCodeBean and the
                    // password stays empty. Unchecked sends the password directly with loginType
                    // PASSWORD.
                    if (mLoginType.isChecked()) {
                        // 验证码方式登录
                        LoginRequest loginRequest = new LoginRequest();
                        loginRequest.setName("");
                        loginRequest.setLoginType("CODE");
                        loginRequest.setPhone(strings[0]);
                        loginRequest.setPassword("");
                        LoginRequest.VerifyCodeBean verifyCodeBean = new LoginRequest.VerifyCodeBean();
                        verifyCodeBean.setCode(strings[1]);
                        loginRequest.setVerifyCode(verifyCodeBean);
                        presenter.login(loginRequest);
                        com.analytics.agent.AreaStatistics.onEvent(context, "login_2");
                    } else {
                        // 密码方式
                        LoginRequest loginRequest = new LoginRequest();
                        loginRequest.setName("");
                        loginRequest.setLoginType("PASSWORD");
                        loginRequest.setPhone(strings[0]);
                        loginRequest.setPassword(strings[1]);
                        presenter.login(loginRequest);
                        com.analytics.agent.AreaStatistics.onEvent(context, "login_1");
                    }
                }
                break;
            case R.id.mRegister:
                ActivityLauncher.start(context, UserRegisterActivity.class);
                com.analytics.agent.AreaStatistics.onEvent(context, "login_6");
                break;
            // Each third-party button only starts authorization; the rest happens in
            // authorizePlatform's callback and in handler.
            case R.id.mWxLogin_Btn:
                loginByPlatform(0);
                com.analytics.agent.AreaStatistics.onEvent(context, "login_4");
                break;
            case R.id.mQQLogin_Btn:
                loginByPlatform(1);
                com.analytics.agent.AreaStatistics.onEvent(context, "login_5");
                break;
            case R.id.mSinaLogin_Btn:
                loginByPlatform(2);
                com.analytics.agent.AreaStatistics.onEvent(context, "login_6");
                break;
        }
    }

    /**
     * 设置登录类型切换
     */
    private void setupLoginTypeToggle() {
        // The checkbox selects the mode. Checked shows the code-request text, makes the second
        // field show its text plainly and passes false to setInputPassword. Unchecked shows the
        // recover-password text, stops any running code countdown through the presenter and passes
        // true.
        mLoginType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLoginType.setText(R.string.login_password);
                    mInputView.setStateText("获取验证码");
                    mInputView.getmInputPasswordEt().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mLoginType.setText(R.string.login_phone);
                    mInputView.setStateText("找回密码");
                    //取消倒计时
                    presenter.cancelCountdown();
                }
                mInputView.setInputPassword(!isChecked);
            }
        });
        // Called after the listener is attached, so switching the box on runs the code-mode
        // branch; code login is therefore the starting mode.
        mLoginType.setChecked(true);
    }

    @Override
    public void onStateClick() {
        // Requests an SMS code of type LOGIN for whatever is in the phone field, read directly
        // from the EditText. The analytics event is sent even when presenter is null.
        if (presenter != null) {
            VerifyCodeRequest request = new VerifyCodeRequest();
            request.setPhone(mInputView.getmInputPhoneEt().getText().toString());
            request.setType("LOGIN");
            presenter.sendVerifyCode(request);
        }
        com.analytics.agent.AreaStatistics.onEvent(context, "login_3");
    }

    @Override
    public void onInputChanged() {
        // checkInput(false) is the live check run on each change. It only restyles the submit
        // button, which stays clickable either way and relies on the submit-time check in
        // onViewClicked.
        boolean isEnable = mInputView.checkInput(false);
        if (isEnable) {
            mEnterSys.setBackgroundResource(R.drawable.via_btn_shape);
            mEnterSys.setTextColor(getResources().getColor(R.color.c_FFFFFF));
        } else {
            mEnterSys.setBackgroundResource(R.drawable.unvia_btn_shape);
            mEnterSys.setTextColor(getResources().getColor(R.color.c_4B4B4B));
        }
    }

    @Override
    public void showLogin(LoginResponse loginResponse) {
        // A null response does nothing. Otherwise every field is written to SharedPreferences
        // before a chat token is requested for the same user id and name, with an empty portrait
        // URI.
        if (loginResponse != null) {
            this.loginResponse = loginResponse;
            SharedPreferencesUtils.getInstance(context).saveUserId(loginResponse.getUserId());
            SharedPreferencesUtils.getInstance(context).saveUserName(loginResponse.getName());
            SharedPreferencesUtils.getInstance(context).saveUserPhone(loginResponse.getPhone());
            SharedPreferencesUtils.getInstance(context).saveToken(loginResponse.getToken());
            SharedPreferencesUtils.getInstance(context).saveLoginType(loginResponse.getLoginType());
            SharedPreferencesUtils.getInstance(context).saveRefreshToken(loginResponse.getRefreshToken());
            SharedPreferencesUtils.getInstance(context).saveUserPic(loginResponse.getAvatar());
            SharedPreferencesUtils.getInstance(context).saveAppId(loginResponse.getId() + "");
            getTokenRequest request = new getTokenRequest();
            request.setUserId(loginResponse.getUserId());
            request.setName(loginResponse.getName());
            request.setPortraitUri("");
            presenter.fetchToken(request);
        }
    }

    @Override
    public void showToken(GetTokenResponse getTokenResponse) {
        // With a token, the token is saved and the chat connection decides navigation. Without
        // one, login still counts as done and the same fromPage rule runs here. For example, "api"
        // posts FlagHolder(true) and closes the screen, null opens MainActivity on tab 3, and
        // "other" stays put.
        if (getTokenResponse != null) {
            SharedPreferencesUtils.getInstance(context).saveUserChatToken(getTokenResponse.getToken());
            connectRongIm(getTokenResponse.getToken());
        } else {
            ToastUtils.showToast(context, "登录成功");
            if (fromPage != null && !fromPage.equals("logout") && !fromPage.equals("LoginInterceptor")) {
                if (fromPage.equals("api")) {
                    FlagHolder flagHolder = new FlagHolder(true);
                    EventBusManager.getInstance().post(flagHolder);
                    finish();
                }
            } else {
                ActivityLauncher.startWithTab(context, MainActivity.class, 3);
            }
        }
    }

    @Override
    public void showThreeMethod(boolean isExit, ThreeMethrodRequest threeMethrodRequest) {
        // When isExit is true the request goes to thirdPartyLogin; otherwise
        // OtherBindPhoneActivity opens with the request's open user data.
        if (isExit) {
            presenter.thirdPartyLogin(threeMethrodRequest);
        } else {
            ActivityLauncher.startWithData(context, OtherBindPhoneActivity.class, threeMethrodRequest.getOpenUser());
        }
    }

    @Override
    public void onCodeSent() {
        ToastUtils.showToast(context, "获取验证码成功");
    }

    @Override
    public void showCountdown(long time) {
        // time is in milliseconds and is shown in whole seconds: 59400 becomes 59 by integer
        // division, is formatted into the resource text, and gets "s" appended. The state text is
        // made unclickable, so no second code can be requested until onCountdownFinished restores
        // it.
        if (mInputView != null) {
            if (mInputView.getmStateTv() != null) {
                mInputView.getmStateTv().setFocusable(false);
                mInputView.getmStateTv().setClickable(false);
                String tt = String.format(getResources().getString(R.string.seconds_later_can_get_vcode), time / 1000);
                mInputView.getmStateTv().setText(tt + "s");
            }
        }
    }

    @Override
    public void onCountdownFinished() {
        // Restores the retry text and the clickability removed in showCountdown. Both null checks
        // skip the update when the views are not bound.
        if (mInputView != null) {
            if (mInputView.getmStateTv() != null) {
                mInputView.getmStateTv().setText(getResources().getString(R.string.get_sms_code_again));
                mInputView.getmStateTv().setFocusable(true);
                mInputView.getmStateTv().setClickable(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back follows the same fromPage rule as a successful login, with two differences: "api"
        // posts FlagHolder(false), and MainActivity opens on tab 0 instead of 3.
        // super.onBackPressed then runs the normal back handling in every case.
        if (fromPage != null && !fromPage.equals("logout") && !fromPage.equals("LoginInterceptor")) {
            if (fromPage.equals("api"))   {
                FlagHolder flagHolder = new FlagHolder(false);
                EventBusManager.getInstance().post(flagHolder);
            }

        } else {
            ActivityLauncher.startWithTab(LoginActivity.this, MainActivity.class, 0);
        }
        super.onBackPressed();
    }

    private void connectRongIm(String token) {
        // 仅在主进程中建立与融云服务器的连接
        if (getApplicationInfo().packageName.equals(Application.getProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                // Token 错误
                @Override
                public void onTokenIncorrect() {
                    // A rejected token still finishes login: loading is hidden, a message says
                    // chat is unavailable, and the usual fromPage navigation runs.
                    hideLoading();
                    ToastUtils.showToast(context, "登录成功，消息暂不可用");
                    if (fromPage != null && !fromPage.equals("logout") && !fromPage.equals("LoginInterceptor")) {
                        if (fromPage.equals("api")) {
                            FlagHolder flagHolder = new FlagHolder(true);
                            EventBusManager.getInstance().post(flagHolder);
                            finish();
                        }
                    } else {
                        ActivityLauncher.startWithTab(context, MainActivity.class, 3);
                    }

                }

                // 连接融云成功
                @Override
                public void onSuccess(String userid) {
                    // Navigates first and hides loading afterwards; apart from the toast text it
                    // matches the two failure callbacks.
                    ToastUtils.showToast(context, "登录成功");
                    if (fromPage != null && !fromPage.equals("logout") && !fromPage.equals("LoginInterceptor")) {
                        if (fromPage.equals("api")) {
                            FlagHolder flagHolder = new FlagHolder(true);
                            EventBusManager.getInstance().post(flagHolder);
                            finish();
                        }
                    } else {
                        ActivityLauncher.startWithTab(context, MainActivity.class, 3);
                    }
                    hideLoading();
                }

                // 连接融云失败
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Handled the same way as an incorrect token, for any other connection error.
                    hideLoading();
                    ToastUtils.showToast(context, "登录成功，消息暂不可用");
                    if (fromPage != null && !fromPage.equals("logout") && !fromPage.equals("LoginInterceptor")) {
                        if (fromPage.equals("api")) {
                            FlagHolder flagHolder = new FlagHolder(true);
                            EventBusManager.getInstance().post(flagHolder);
                            finish();
                        }
                    } else {
                        ActivityLauncher.startWithTab(context, MainActivity.class, 3);
                    }
                }
            });
        }

    }

    /**
     * 通过平台登录
     *
     * @param where 0：微信；1：QQ；2：微博
     */
    private void loginByPlatform(int where) {
        // A value outside 0 to 2 matches no case and does nothing. WeChat and Weibo are authorized
        // only when their client is installed, while QQ is authorized without that check.
        Platform platform = null;
        switch (where) {
            case 0:
                if (StringUtils2.isWeChatInstalled(this)) {
                    platform = new Wechat(this);
                    authorizePlatform(platform);
                } else {
                    ToastUtils.showToast(this, "请先安装微信客户端");
                }
                break;
            case 1:
                platform = new QQ(this);
                authorizePlatform(platform);
                break;
            case 2:
                if (StringUtils2.isWeiboInstalled(this)) {
                    platform = new SinaWeibo(this);
                    authorizePlatform(platform);
                } else {
                    ToastUtils.showToast(this, "请先安装微博客户端");
                }
                break;
        }
    }

    /**
     * Authorize platform.
     */
    private void authorizePlatform(final Platform platform) {
        // Loading is shown on the calling thread and the platform work runs on a new thread.
        // hideLoading is called from the error and cancel callbacks.
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Drops a still-valid stored authorization before asking again.
                if (platform.isAuthValid()) {
                    platform.removeAccount(true);
                }
                platform.SSOSetting(false);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        LogUtils.logError("platform.getName()", platform.getName() + "....." + platform.getDb().getUserId() + "..." + platform.getDb().getUserName());
                        ThreeMethrodRequest threeMethrodRequest = new ThreeMethrodRequest();
                        ThreeMethrodRequest.OpenUserBean openUserBean = new ThreeMethrodRequest.OpenUserBean();
                        String nickName = "";
                        String avatar = "";
                        // Fields are read per platform from the reply map. WeChat's open id is its
                        // unionid entry, while QQ and Weibo use the user id from the platform's
                        // database. A name matching no case leaves nickname and avatar empty and
                        // keeps the previous openId.
                        switch (platform.getName()) {
                            case "Wechat":
                                openUserBean.setType("WECHAT");
                                nickName = (String) hashMap.get("nickname");
                                avatar = (String) hashMap.get("headimgurl");
                                openId = (String) hashMap.get("unionid");
                                break;
                            case "QQ":
                                openUserBean.setType("QQ");
                                nickName = (String) hashMap.get("nickname");
                                avatar = (String) hashMap.get("figureurl_2");
                                openId = platform.getDb().getUserId();
                                break;
                            case "SinaWeibo":
                                openUserBean.setType("WEIBO");
                                nickName = (String) hashMap.get("screen_name");
                                avatar = (String) hashMap.get("avatar_hd");
                                openId = platform.getDb().getUserId();
                                break;
                        }
                        openUserBean.setNickName(nickName);
                        openUserBean.setAvatar(avatar);
                        openUserBean.setOpenId(openId);
                        threeMethrodRequest.setOpenUser(openUserBean);
                        // The request is handed to handler instead of being used here, so the
                        // presenter call runs on the thread that owns handler.
                        Message message = new Message();
                        message.obj = threeMethrodRequest;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        hideLoading();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        hideLoading();
                    }
                });
                // showUser(null) starts the request whose result arrives in the listener above.
                platform.showUser(null);
            }
        }).start();
    }

    /**
     * Created when the activity is constructed, so it is bound to that thread's looper. It takes
     * the open id out of the request and passes both the id and the request to bindThirdParty.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ThreeMethrodRequest threeMethrodRequest = (ThreeMethrodRequest) msg.obj;
            presenter.bindThirdParty(threeMethrodRequest.getOpenUser().getOpenId(), threeMethrodRequest);
        }
    };


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN the keyboard is hidden when shouldHideKeyboard approves the focused
        // view, and dispatch then continues normally. Other actions repeat the platform's default
        // steps: the window's views get the event first, and onTouchEvent runs only when none of
        // them consumed it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                //隐藏软键盘代码
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a CounterState with count 1 through EventBusManager whenever this screen is
        // destroyed, however login ended.
        CounterState counterState = new CounterState();
        counterState.setCount(1);
        EventBusManager.getInstance().post(counterState);
    }
}
