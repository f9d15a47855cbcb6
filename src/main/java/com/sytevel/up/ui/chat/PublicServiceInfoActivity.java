/*
 * An activity that only gives BaseActivity the pub_account_info layout, with empty hooks for view,
 * data and listener setup.
 */
package com.sytevel.up.ui.chat;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.up.R;

public class PublicServiceInfoActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.pub_account_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
