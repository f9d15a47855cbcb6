/*
 * Logistics screen that supplies only its layout and title; it builds no model or presenter.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.up.R;

/**
 * 查看物流
 */
public class SeeLogisticsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_see_logistics;
    }

    @Override
    public void initModel() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitleText("查看物流");
    }
}
