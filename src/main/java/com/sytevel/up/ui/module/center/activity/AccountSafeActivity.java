/*
 * Account-safety screen with two buttons: one opens FindPasswordActivity with the string MODIFY as
 * its extra, and the other opens RelieveBindPhoneActivity.
 */
package com.sytevel.up.ui.module.center.activity;

import android.view.View;

import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.up.R;

/**
 * 账户安全: 修改密码、解除绑定手机
 */
public class AccountSafeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {
        setTitleText(R.string.account_safe);
    }

    @OnClick({R.id.mModifyPasswordBtn, R.id.mRelieveBindBtn})
    public void onViewClicked(View view) {
        // Both buttons share this handler through @OnClick, so the branch is chosen by the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.mModifyPasswordBtn:
                ActivityLauncher.start(context, FindPasswordActivity.class, "MODIFY");
                break;
            case R.id.mRelieveBindBtn:
                ActivityLauncher.start(context, RelieveBindPhoneActivity.class);
                break;
        }
    }
}
