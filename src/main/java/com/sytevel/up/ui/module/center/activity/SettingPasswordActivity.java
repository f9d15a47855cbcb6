/*
 * Collects a new password, builds a reset request from it plus the phone and code carried in the
 * launching intent, and sends it through the presenter. initView reads the intent extras that
 * onViewClicked and onPasswordReset later depend on, so it must run before either of them. The
 * input view reports each edit through onInputChanged, which only restyles the confirm button, and
 * a click on that button checks the input again before sending. When the presenter reports
 * success, onPasswordReset either opens the login screen or first blanks the stored token and user
 * id, depending on the launch type.
 */
package com.sytevel.up.ui.module.center.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.newApi.response.FindPasswordRequest;
import com.sytevel.lib_commom.api.newApi.response.PhoneCodeResponse;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.presenter.FindPasswordPresenter;
import com.sytevel.up.ui.module.center.service.PasswordApi;
import com.sytevel.up.ui.module.center.view.TimerView;
import com.sytevel.up.weight.LonginInputView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

/**
 * Screen for setting a new password after the phone code step. The outcome of resetPassword comes
 * back through onPasswordReset.
 */
public class SettingPasswordActivity extends BaseActivity<FindPasswordPresenter, PasswordApi> implements TimerView, LonginInputView.OnInputViewListener {

    @BindView(R.id.mInputView)
    LonginInputView mInputView;
    @BindView(R.id.box)
    LinearLayout mRoot;
    @BindView(R.id.mEnterSys)
    TextView mEnterSys;

    /**
     * Launch type from the intent. The value "FIND" picks the recovery branch in onPasswordReset,
     * and any other value picks the change-password branch.
     */
    private String mFromType;
    /**
     * Phone and code from the earlier step. While this is null, a confirm click sends nothing.
     */
    private PhoneCodeResponse mPhoneCodeResponse = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    public void initModel() {
        model = new PasswordApi();
    }

    @Override
    public void initPresenter() {
        presenter = new FindPasswordPresenter(getClass().getName(),context,model,this);
    }

    @Override
    public void initView() {
        mPhoneCodeResponse = (PhoneCodeResponse) getIntent().getSerializableExtra(ActivityLauncher.EXTRA_DATA);
        mFromType = getIntent().getStringExtra(ActivityLauncher.EXTRA_FROM_TYPE);
        //设置背景图
        final Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // The background is decoded asynchronously. The callback checks mRoot because unbind may
        // have nulled it by the time the callback fires. On failure the layout keeps its own
        // background.
        Tiny.getInstance().source(R.mipmap.ic_login_regist_bac).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
            @Override
            public void callback(boolean success, Bitmap bitmap, String s) {
                if (success && null != mRoot && null != bitmap){
                    mRoot.setBackground(new BitmapDrawable(bitmap));
                }
            }
        });
        setTitleText(R.string.setting_password);
        mInputView.setOnClickInputViewListener(this);
    }

    @OnClick({R.id.mEnterSys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEnterSys:
                // This check passes true, while onInputChanged passes false. The request is built
                // only when the input passes and the earlier step's data is present, and the first
                // entry of getInputContent is sent as the password.
                if (mInputView.checkInput(true) && null != mPhoneCodeResponse){
                    String[] inputContent = mInputView.getInputContent();
                    FindPasswordRequest findPasswordRequest = new FindPasswordRequest();
                    findPasswordRequest.setPhone(mPhoneCodeResponse.getPhone());
                    findPasswordRequest.setPassword(inputContent[0]);
                    FindPasswordRequest.VerifyCodeBean verifyCodeBean = new FindPasswordRequest.VerifyCodeBean();
                    // The code type marks the verification code as one for a password reset. The
                    // code itself comes from the earlier step, not from this screen.
                    verifyCodeBean.setType("RE_PASSWORD");
                    verifyCodeBean.setCode(mPhoneCodeResponse.getCode());
                    findPasswordRequest.setVerifyCode(verifyCodeBean);
                    presenter.resetPassword(findPasswordRequest);
                }
                // The event is logged on every click, whether or not a request was sent.
                com.analytics.agent.AreaStatistics.onEvent(context,"login_14");
                break;
        }
    }

    @Override
    public void onStateClick() {

    }

    @Override
    public void onInputChanged() {
        // Runs on each edit. The button's look follows whether the current input passes, but
        // clicks are not blocked, so onViewClicked makes its own check.
        if (mInputView.checkInput(false)){
            mEnterSys.setBackgroundResource(R.drawable.via_btn_shape);
            mEnterSys.setTextColor(getResources().getColor(R.color.c_FFFFFF));
        }else {
            mEnterSys.setBackgroundResource(R.drawable.unvia_btn_shape);
            mEnterSys.setTextColor(getResources().getColor(R.color.c_4B4B4B));
        }
    }

    /**
     * The TimerView countdown callbacks do nothing here, because this screen only calls
     * resetPassword.
     */
    @Override
    public void showCountdown(long millis) {
    }

    @Override
    public void onCodeSent() {
    }

    @Override
    public void onPasswordReset() {
        if (mFromType.equals("FIND")){
            ToastUtils.showToast(context,"找回密码成功");
            ActivityLauncher.start(context,LoginActivity.class);
        }else {
            ToastUtils.showToast(context,"修改密码成功");
            // For a password change, the stored token and user id are blanked before the login
            // screen opens, and the "logout" argument is passed to the launcher with it.
            SharedPreferencesUtils.getInstance(this).saveToken("");
            SharedPreferencesUtils.getInstance(this).saveUserId("");
            ActivityLauncher.start(context, LoginActivity.class,"logout");
        }

    }

    @Override
    public void clearCountdown() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        com.analytics.agent.AreaStatistics.onEvent(context,"login_13");
    }


}
