/*
 * Registers a new account from a phone number and SMS code, then signs the user in to RongIM and
 * opens the main screen. The input view supplies the phone and code, and its callbacks drive the
 * send-code request and the submit button's styling. AccountPresenter runs the network calls and
 * answers through the TokenLoginView methods. showLogin saves a LoginResponse to preferences and
 * requests a chat token, and showToken stores that token and calls connectRongIM, whose every
 * outcome lands on MainActivity tab 3. The countdown shown by showCountdown and
 * onCountdownFinished is cancelled in onDestroy.
 */
package com.sytevel.up.ui.module.center.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.request.RegisterRequest;
import com.sytevel.lib_commom.api.sytevel.user.request.VerifyCodeRequest;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.Application;
import com.sytevel.up.R;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.center.presenter.AccountPresenter;
import com.sytevel.up.ui.module.center.service.RegisterApi;
import com.sytevel.up.ui.module.center.view.TokenLoginView;
import com.sytevel.up.weight.LonginInputView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Implements TokenLoginView for presenter results and OnInputViewListener for the input view's
 * code button and text changes.
 */
public class UserRegisterActivity extends BaseActivity<AccountPresenter, RegisterApi> implements TokenLoginView, LonginInputView.OnInputViewListener {


    @BindView(R.id.protocolBtn)
    TextView protocolBtn;

    @BindView(R.id.mEnterSys)
    TextView mEnterSys;
    @BindView(R.id.agreeBtn)
    CheckBox agreeBtn;

    @BindView(R.id.mInputView)
    LonginInputView mInputView;

    /**
     * Bound from the layout id box; used only as the target of the compressed background image.
     */
    @BindView(R.id.box)
    LinearLayout mRoot;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_register;
    }


    @Override
    public void initModel() {
        model = new RegisterApi();
    }

    @Override
    public void initPresenter() {
        presenter = new AccountPresenter(getClass().getName(), this, model, this);
    }

    /**
     * The background comes from a compress callback, so it can appear after the screen is shown;
     * the checks skip it when the root or the bitmap is null.
     */
    @Override
    public void initView() {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(R.mipmap.ic_login_regist_bac).
                asFile().withOptions(options).compress(new FileWithBitmapCallback() {
            @Override
            public void callback(boolean isSuccess, Bitmap bitmap, String outfile) {
                if (isSuccess) {
                    if (mRoot != null && bitmap != null) {
                        mRoot.setBackground(new BitmapDrawable(bitmap));
                    }
                }
            }
        });
        setTitleText(R.string.register);
        // Routes the input view's send-code taps and text changes to onStateClick and
        // onInputChanged.
        mInputView.setOnClickInputViewListener(this);

    }

    @OnClick({R.id.protocolBtn, R.id.mEnterSys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.protocolBtn:
                // Opens the agreement page in UserAgreementActivity with an empty second argument.
                ActivityLauncher.start(context, UserAgreementActivity.class, "http://app.shop.example/share/#/pages/agreement/agreement", "");
                break;
            case R.id.mEnterSys:
                // Submit checks run in order: input validity with checkInput(true), then the
                // agreement checkbox, then the request. Failing either check stops before any
                // network call.
                if (mInputView.checkInput(true)) {
                    if (!agreeBtn.isChecked()) {
                        ToastUtils.showToast(context, "请阅读并同意绿禾网用户协议");
                        return;
                    }
                    // inputs[0] is the phone and inputs[1] the SMS code; the phone is set both on
                    // the request and inside the verify-code bean. Password and name are sent as
                    // empty strings.
                    String[] inputs = mInputView.getInputContent();
                    RegisterRequest registerRequest = new RegisterRequest();
                    registerRequest.setPhone(inputs[0]);
                    registerRequest.setPassword("");
                    registerRequest.setName("");
                    RegisterRequest.VerifyCodeBean codeBean = new RegisterRequest.VerifyCodeBean();
                    codeBean.setPhone(inputs[0]);
                    codeBean.setCode(inputs[1]);
                    registerRequest.setVerifyCode(codeBean);
                    presenter.register(registerRequest);
                }
                break;
        }
    }

    /**
     * Requests a REGISTER-type code for the phone text as typed, with no validation here; the
     * analytics event is logged even when presenter is null.
     */
    @Override
    public void onStateClick() {
        if (null != presenter) {
            VerifyCodeRequest verifyCodeRequest = new VerifyCodeRequest();
            verifyCodeRequest.setPhone(mInputView.getmInputPhoneEt().getText().toString());
            verifyCodeRequest.setType("REGISTER");
            presenter.sendVerifyCode(verifyCodeRequest);
        }
        AreaStatistics.onEvent(context, "login_9");
    }

    @Override
    public void onInputChanged() {
        // Passes false, unlike the submit path, and only restyles the button: white text on
        // via_btn_shape when valid, dark text on unvia_btn_shape otherwise. The button stays
        // clickable either way because submit re-checks the input.
        boolean isInputOk = mInputView.checkInput(false);
        if (isInputOk) {
            mEnterSys.setBackgroundResource(R.drawable.via_btn_shape);
            mEnterSys.setTextColor(getResources().getColor(R.color.c_FFFFFF));
        } else {
            mEnterSys.setBackgroundResource(R.drawable.unvia_btn_shape);
            mEnterSys.setTextColor(getResources().getColor(R.color.c_4B4B4B));

        }
    }

    /**
     * Saves each session field from the response, storing the numeric id as the app id string. It
     * then asks for a chat token with the user id, the name and an empty portrait URI. A null
     * response does nothing.
     */
    @Override
    public void showLogin(LoginResponse loginResponse) {
        if (loginResponse != null) {
            SharedPreferencesUtils.getInstance(context).saveUserId(loginResponse.getUserId());
            SharedPreferencesUtils.getInstance(context).saveUserName(loginResponse.getName());
            SharedPreferencesUtils.getInstance(context).saveUserPhone(loginResponse.getPhone());
            SharedPreferencesUtils.getInstance(context).saveToken(loginResponse.getToken());
            SharedPreferencesUtils.getInstance(context).saveLoginType(loginResponse.getLoginType());
            SharedPreferencesUtils.getInstance(context).saveRefreshToken(loginResponse.getRefreshToken());
            SharedPreferencesUtils.getInstance(context).saveUserPic(loginResponse.getAvatar());
            SharedPreferencesUtils.getInstance(context).saveAppId("" + loginResponse.getId());
            getTokenRequest request = new getTokenRequest();
            request.setUserId(loginResponse.getUserId());
            request.setName(loginResponse.getName());
            request.setPortraitUri("");
            presenter.fetchToken(request);
        }
    }

    @Override
    public void onCodeSent() {
        ToastUtils.showToast(context, "获取验证码成功");
    }

    /**
     * A null token response skips RongIM but still goes to MainActivity tab 3, the same
     * destination as every connect outcome.
     */
    @Override
    public void showToken(GetTokenResponse getTokenResponse) {
        if (getTokenResponse != null) {
            SharedPreferencesUtils.getInstance(context).saveUserChatToken(getTokenResponse.getToken());
            //连接融云
            connectRongIM(getTokenResponse.getToken());
        } else {
            ToastUtils.showToast(context, "");
            ActivityLauncher.startWithTab(context, MainActivity.class, 3);
        }
    }

    /**
     * Disables the code button and shows the whole seconds left, e.g. 59500 ms gives 59 because
     * long division truncates.
     */
    @Override
    public void showCountdown(long millisUntilFinished) {
        if (mInputView != null && mInputView.getmStateTv() != null) {
            mInputView.getmStateTv().setFocusable(false);
            mInputView.getmStateTv().setClickable(false);
            String sb = String.format(this.getResources()
                    .getString(R.string.seconds_later_can_get_vcode), millisUntilFinished / 1000) + "";
            mInputView.getmStateTv().setText(sb + "");
        }
    }

    /**
     * Restores the re-send label and makes the code button clickable again.
     */
    @Override
    public void onCountdownFinished() {
        if (mInputView != null && mInputView.getmStateTv() != null) {
            mInputView.getmStateTv().setText(this.getResources()
                    .getString(R.string.get_sms_code_again));
            mInputView.getmStateTv().setFocusable(true);
            mInputView.getmStateTv().setClickable(true);
        }
    }

    /**
     * Connects only when the current process name equals the package name; in any other process
     * nothing happens, so no navigation follows.
     */
    private void connectRongIM(String token) {
        if (this.getApplicationInfo().packageName.
                equals(Application.getProcessName(this.getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    //Token 失效
                    showContent();
                    ToastUtils.showToast(context, "");
                    ActivityLauncher.startWithTab(context, MainActivity.class, 3);

                }

                @Override
                public void onSuccess(String userId) {
                    onConnected(userId);
                }

                // Not an override; onSuccess forwards here. It navigates before calling
                // showContent, the reverse of the error paths.
                public void onConnected(String o) {//连接融云成功
                    ToastUtils.showToast(context, "");
                    ActivityLauncher.startWithTab(context, MainActivity.class, 3);
                    showContent();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    showContent();
                    ToastUtils.showToast(context, "");
                    ActivityLauncher.startWithTab(context, MainActivity.class, 3);
                }


            });
        }
    }

    /**
     * The analytics event is logged after super.onBackPressed has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AreaStatistics.onEvent(context, "login_8");
    }

    /**
     * Cancels the presenter's countdown so no more ticks reach showCountdown after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cancelCountdown();
        }
    }


}
