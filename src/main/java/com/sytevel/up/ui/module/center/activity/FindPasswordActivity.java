/*
 * Collects a phone number and an SMS verification code, then hands both to the password-setting
 * screen. initView reads the mode ("FIND" or "MODIFY") from the launching intent, sets the title,
 * and in MODIFY mode prefills the stored user phone. The input view calls back into onStateClick
 * to request a code through the presenter, and into onInputChanged to restyle the confirm button.
 * showCountdown and clearCountdown lock and unlock the code button while a countdown runs. On
 * confirm, the phone and code are packed into a PhoneCodeResponse and sent with the mode to
 * SettingPasswordActivity.
 */
package com.sytevel.up.ui.module.center.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.analytics.agent.AreaStatistics;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.api.sytevel.user.request.VerifyCodeRequest;
import com.sytevel.lib_commom.api.newApi.response.PhoneCodeResponse;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.presenter.FindPasswordPresenter;
import com.sytevel.up.ui.module.center.service.PasswordApi;
import com.sytevel.up.ui.module.center.view.TimerView;
import com.sytevel.up.weight.LonginInputView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

public class FindPasswordActivity extends BaseActivity<FindPasswordPresenter, PasswordApi> implements TimerView, LonginInputView.OnInputViewListener {
    @BindView(R.id.mInputView)
    LonginInputView mInputView;
    @BindView(R.id.box)
    LinearLayout mRoot;
    @BindView(R.id.mEnterSys)
    TextView mEnterSys;
    /**
     * Defaults to "FIND" and is replaced only when the intent carries EXTRA_MODE; the value is
     * passed unchanged to SettingPasswordActivity.
     */
    private String mMode = "FIND";

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void initModel() {
        model = new PasswordApi();
    }

    @Override
    public void initPresenter() {
        presenter = new FindPasswordPresenter(getClass().getName(), context, model, this);
    }

    @Override
    public void initView() {
        String mode = getIntent().getStringExtra(ActivityLauncher.EXTRA_MODE);
        if (mode != null)
            mMode = mode;

        // The background is decoded and compressed through Tiny, and the callback can arrive
        // later, so it checks mRoot, which unbind sets to null.
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(R.mipmap.ic_login_regist_bac).asFile().withOptions(options)
                .compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean success, Bitmap bitmap, String msg) {
                        if (success && mRoot != null && bitmap != null) {
                            mRoot.setBackground(new BitmapDrawable(bitmap));
                        }
                    }
                });

        // A mode other than "MODIFY" or "FIND" matches no case and leaves the title unset.
        switch (mMode) {
            case "MODIFY": {
                setTitleText("修改密码");
                mInputView.getmInputPhoneEt()
                        .setText(SharedPreferencesUtils.getInstance(context).getUserPhone());
            }
            break;
            case "FIND":
                setTitleText(R.string.find_password);
                break;
        }


        mInputView.setOnClickInputViewListener(this);
    }

    @OnClick(R.id.mEnterSys)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEnterSys:
                if (mInputView.checkInput(true)) {
                    String[] strings = mInputView.getInputContent();
                    // Index 0 is read as the phone and index 1 as the code, so fewer than two
                    // entries makes the click do nothing.
                    if (strings == null || strings.length < 2)
                        return;

                    PhoneCodeResponse response = new PhoneCodeResponse();
                    response.setPhone(strings[0]);
                    response.setCode(strings[1]);

                    // The code is not checked against the server here; it travels to
                    // SettingPasswordActivity together with mMode.
                    ActivityLauncher.startWithData(context, SettingPasswordActivity.class, response, mMode);

                }
                break;
        }
    }

    @Override
    public void onStateClick() {
        // The "login_12" event below is logged even when there is no presenter and no request is
        // sent.
        if (presenter != null) {
            VerifyCodeRequest codeRequest = new VerifyCodeRequest();
            codeRequest.setPhone(mInputView.getmInputPhoneEt().getText().toString());
            // The same "RE_PASSWORD" type is sent in both FIND and MODIFY modes.
            codeRequest.setType("RE_PASSWORD");
            presenter.sendVerifyCode(codeRequest);
        }
        AreaStatistics.onEvent(context, "login_12");
    }

    @Override
    public void onInputChanged() {
        // Only the look of the button changes here; the click handler runs its own
        // checkInput(true) before navigating.
        if (mInputView.checkInput(false)) {
            mEnterSys.setBackgroundResource(R.drawable.via_btn_shape);
            mEnterSys.setTextColor(getResources().getColor(R.color.c_FFFFFF));
        } else {
            mEnterSys.setBackgroundResource(R.drawable.unvia_btn_shape);
            mEnterSys.setTextColor(getResources().getColor(R.color.c_4B4B4B));
        }
    }

    @Override
    public void onPasswordReset() {

    }

    @Override
    public void onCodeSent() {
        ToastUtils.showToast(context, "获取验证码成功");
    }

    @Override
    public void showCountdown(long millisUntilFinished) {
        // Countdown ticks can arrive after unbind has nulled mInputView, so both views are
        // null-checked before use.
        if(mInputView!=null&&mInputView.getmStateTv()!=null){
            mInputView.getmStateTv().setFocusable(false);
            mInputView.getmStateTv().setClickable(false);
            // Integer division truncates, so 59999 ms remaining shows as 59, and "s" is appended
            // after the formatted string.
            String text = String.format(getResources().getString(R.string.seconds_later_can_get_vcode), (millisUntilFinished / 1000));
            mInputView.getmStateTv().setText(text+"s");
        }

    }

    @Override
    public void clearCountdown() {
        // Restores the retry text and makes the button focusable and clickable again, undoing
        // showCountdown.
        if(mInputView!=null&&mInputView.getmStateTv()!=null){
            mInputView.getmStateTv().setText(getResources().getString(R.string.get_sms_code_again));
            mInputView.getmStateTv().setFocusable(true);
            mInputView.getmStateTv().setClickable(true);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is logged after super.onBackPressed(), so it is recorded even as the activity
        // finishes.
        AreaStatistics.onEvent(context, "login_11");
    }

}
