/*
 * Activity that shows the activity_shop_goods_two layout and leaves its model, data and view setup
 * hooks empty, so it loads and binds nothing.
 */
package com.sytevel.up.ui.module.shopcar.activity;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.up.R;

/**
 * 商铺商品列表
 */
public class ShopGoodsTwoActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_goods_two;
    }

    @Override
    public void initModel() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
