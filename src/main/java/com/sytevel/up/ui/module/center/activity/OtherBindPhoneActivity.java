/*
 * Binds a third-party account to a phone number that the user proves with an SMS code, or logs in
 * with the third-party account alone from the top-bar button; the account arrives as the open-user
 * bean in the launching intent. The input view reports code-button taps and edits back here. The
 * submit click fills the bindRequest field and asks the presenter whether the phone is already
 * bound; the answer comes back through showAgreement, which either logs in with bindRequest or
 * opens CorrelationActivity with it. A login result arrives in showLogin, which stores the account
 * and fetches a chat token. showToken then connects RongIM, and each outcome opens MainActivity on
 * tab 3, while countdown callbacks lock and relabel the code button until hideLoading2 restores
 * it.
 */
package com.sytevel.up.ui.module.center.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.user.request.VerifyCodeRequest;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_commom.api.newApi.request.ThreeMethrodRequest;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.Application;
import com.sytevel.up.R;
import com.sytevel.up.ui.MainActivity;
import com.sytevel.up.ui.module.center.presenter.AccountBindPresenter;
import com.sytevel.up.ui.module.center.service.LoginApi;
import com.sytevel.up.ui.module.center.view.LoginView;
import com.sytevel.up.weight.LonginInputView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 第三方绑定手机号
 */
public class OtherBindPhoneActivity extends BaseActivity<AccountBindPresenter, LoginApi> implements LoginView, LonginInputView.OnInputViewListener {
    @BindView(R.id.mInputView)
    LonginInputView mInputView;
    @BindView(R.id.box)
    LinearLayout mRoot;
    @BindView(R.id.top_bar_right_btn)
    LinearLayout top_bar_right_btn;
    @BindView(R.id.tv_top_right_title)
    TextView tv_top_right_title;
    @BindView(R.id.mEnterSys)
    TextView mEnterSys;
    /**
     * Built on each valid submit click and read later by showAgreement, so it stays null until the
     * first submit; it holds the open id and type copied from openUser, the phone and the verify
     * code.
     */
    private ThreeMethrodRequest bindRequest = null;
    /**
     * Read from the intent in onLoadFinished, and the submit click dereferences it, so this screen
     * expects the bean under ActivityLauncher.KEY_DATA.
     */
    private ThreeMethrodRequest.OpenUserBean openUser = null;//第三方用户信息

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_bind_phone;
    }

    @Override
    public void initModel() {
        model = new LoginApi();
    }

    @Override
    public void initPresenter() {
        presenter = new AccountBindPresenter(getClass().getName(), context, model, this);
    }

    @Override
    public void onLoadFinished() {
        //设置背景
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compresses the background image to a file and applies the returned bitmap; the callback
        // checks for success, a still-bound root view and a non-null bitmap before setting it.
        Tiny.getInstance().source(R.mipmap.ic_login_regist_bac).asFile().withOptions(options).compress(
                new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean b, Bitmap outBitmap, String outfile) {
                        if (b && mRoot != null && null != outBitmap) {
                            Drawable drawable = new BitmapDrawable(outBitmap);
                            mRoot.setBackground(drawable);
                        }
                    }
                });
        openUser = (ThreeMethrodRequest.OpenUserBean) getIntent().getSerializableExtra(ActivityLauncher.KEY_DATA);
        setTitleText(R.string.bind_phone);
        // Shows the top-right title, whose button logs in with the third-party account without
        // binding a phone.
        ViewUtils.setViewVisibility(tv_top_right_title, View.VISIBLE);
        mInputView.setOnClickInputViewListener(this);
    }

    @OnClick({R.id.mEnterSys,  R.id.top_bar_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEnterSys:
                // checkInput(true) must pass before any request is built; otherwise the click does
                // nothing here.
                if (mInputView.checkInput(true)) {
                    String[] inputContent = mInputView.getInputContent();

                    bindRequest = new ThreeMethrodRequest();

                    // A fresh bean is filled with only the open id and type rather than reusing
                    // the whole openUser bean.
                    ThreeMethrodRequest.OpenUserBean bean = new ThreeMethrodRequest.OpenUserBean();
                    bean.setOpenId(openUser.getOpenId());
                    bean.setType(openUser.getType());
                    bindRequest.setOpenUser(bean);

                    ThreeMethrodRequest.VerifyCodeBean codeBean = new ThreeMethrodRequest.VerifyCodeBean();
                    codeBean.setType("OPEN_BIND");

                    // Index 0 holds the phone and index 1 the code; a null or empty array skips
                    // both, and a null phone also means no bound check is requested from this
                    // click.
                    if (inputContent != null && inputContent.length > 0) {
                        if (inputContent[0] != null) {
                            bindRequest.setPhone(inputContent[0]);
                            //检查手机号是否绑定过第三方
                            presenter.checkPhoneBound(inputContent[0]);
                        }
                        if (inputContent.length > 1 && inputContent[1] != null) {
                            codeBean.setCode(inputContent[1]);
                        }
                    }
                    // Attached even when no code was entered, in which case the bean carries only
                    // the OPEN_BIND type.
                    bindRequest.setVerifyCode(codeBean);
                }
                break;
            case R.id.top_bar_right_btn:
                // Logs in with the full openUser bean as passed in, with no phone or code.
                ThreeMethrodRequest request = new ThreeMethrodRequest();
                request.setOpenUser(openUser);
                presenter.thirdPartyLogin(request);
                break;
        }
    }

    @Override
    public void onStateClick() {
        //发送验证码
        if (presenter != null) {
            // Takes the raw phone text with no check here; type OPEN_BIND matches the type put
            // into the bind request's code bean.
            VerifyCodeRequest request = new VerifyCodeRequest();
            request.setPhone(mInputView.getmInputPhoneEt().getText().toString());
            request.setType("OPEN_BIND");

            presenter.sendVerifyCode(request);
        }
    }

    @Override
    public void onInputChanged() {
        // Runs the same check as submit but with the flag false, and only restyles the button:
        // white text on the active shape when it passes, grey text on the inactive shape
        // otherwise, while the click itself stays enabled.
        if (mInputView.checkInput(false)) {
            mEnterSys.setBackgroundResource(R.drawable.via_btn_shape);
            mEnterSys.setTextColor(getResources().getColor(R.color.c_FFFFFF));
        } else {
            mEnterSys.setBackgroundResource(R.drawable.unvia_btn_shape);
            mEnterSys.setTextColor(getResources().getColor(R.color.c_4B4B4B));
        }
    }

    @Override
    public void showLogin(LoginResponse response) {
        if (response != null) {
            // Stores the login result in shared preferences before any chat step; the app id is
            // saved as the string form of response.getId().
            SharedPreferencesUtils.getInstance(context).saveUserId(response.getUserId());
            SharedPreferencesUtils.getInstance(context).saveUserName(response.getName());
            SharedPreferencesUtils.getInstance(context).saveUserPhone(response.getPhone());
            SharedPreferencesUtils.getInstance(OtherBindPhoneActivity.this).saveToken(response.getToken());
            SharedPreferencesUtils.getInstance(context).saveLoginType(response.getLoginType());
            SharedPreferencesUtils.getInstance(context).saveRefreshToken(response.getRefreshToken());
            SharedPreferencesUtils.getInstance(context).saveUserPic(response.getAvatar());
            SharedPreferencesUtils.getInstance(context).saveAppId("" + response.getId());


            //登录成功
            getTokenRequest request = new getTokenRequest();
            // Requests a chat token for the same user id and name with an empty portrait; the
            // answer arrives in showToken.
            request.setUserId(response.getUserId());
            request.setName(response.getName());
            request.setPortraitUri("");

            SharedPreferencesUtils.getInstance(context).saveUserId(response.getUserId());

            presenter.fetchToken(request);
        }
    }

    @Override
    public void showAgreement(Boolean isRegist) {
        // Receives the presenter's answer to checkPhoneBound; if no submit has built bindRequest
        // yet, the not-registered branch does nothing.
        if (!isRegist) {//未注册，直接绑定即可

            if (bindRequest != null) {
                presenter.thirdPartyLogin(bindRequest);//开始登陆
            }
        } else {//已注册，进入绑定相关页面
            // Restores the content view, then hands CorrelationActivity the bindRequest carrying
            // open id, phone and code.
            showContent();

            ActivityLauncher.startWithData(context, CorrelationActivity.class, bindRequest);
        }
    }

    @Override
    public void showLoading2() {
        // Toast reports that the verification code was obtained.
        ToastUtils.showToast(context, "获取验证码成功");
    }

    @Override
    public void showToken(GetTokenResponse response) {
        if (response != null) {
            SharedPreferencesUtils.getInstance(context).saveUserChatToken(response.getToken());

            // Saves the chat token before connecting; a null response skips the connection and
            // goes straight to MainActivity tab 3 after an empty toast.
            connectRongIM(response.getToken());
        } else {
            ToastUtils.showToast(context, "");

            ActivityLauncher.startWithTab(context, MainActivity.class, 3);

            showContent();
        }
    }

    @Override
    public void showCountdown(long countdwon) {
        if (mInputView == null) return;
        if (mInputView.getmStateTv() == null) return;

        // The code button is made unfocusable and unclickable for the countdown; hideLoading2
        // turns both back on.
        mInputView.getmStateTv().setFocusable(false);//获取焦点
        mInputView.getmStateTv().setClickable(false);//是否能够点击
        // Converts the remaining milliseconds to whole seconds by integer division, e.g. 59999
        // gives 59, and fills the string resource's format with it.
        String string = String.format(getResources().getString(R.string.seconds_later_can_get_vcode), countdwon / 1000);
        mInputView.getmStateTv().setText(string + "");
    }

    @Override
    public void hideLoading2() {
        if (mInputView == null) return;
        if (mInputView.getmStateTv() == null) return;
        mInputView.getmStateTv().setText(getResources().getString(R.string.get_sms_code_again));
        mInputView.getmStateTv().setFocusable(true);//获取焦点
        mInputView.getmStateTv().setClickable(true);//是否能够点击
    }

    //融云连接
    private void connectRongIM(String token) {
        // Connects only when running in the app's main process, compared by package name; in any
        // other process nothing happens and no screen is opened.
        if (getApplicationInfo().packageName.equals(Application.getProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String user) {
                    redirectToMain(user);
                }

                @Override
                public void onTokenIncorrect() {
                    ToastUtils.showToast(context, "");

                    ActivityLauncher.startWithTab(context, MainActivity.class, 3);

                    showContent();
                }

                /**
                 * userId 对应
                 * @param user
                 */
                public void redirectToMain(String user) {
                    // Every connect result, the success path and the two failure callbacks, ends
                    // the same way: an empty toast, MainActivity on tab 3 and the content shown
                    // again.
                    ToastUtils.showToast(context, "");

                    ActivityLauncher.startWithTab(context, MainActivity.class, 3);

                    showContent();//显示内容
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtils.showToast(context, "");

                    ActivityLauncher.startWithTab(context, MainActivity.class, 3);

                    showContent();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            //结束倒计时
            presenter.cancelCountdown();
        }
    }
}
