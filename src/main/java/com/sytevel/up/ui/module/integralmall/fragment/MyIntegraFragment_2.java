/*
 * Fragment that only supplies the fragment_my_integra_fragment_2 layout to BaseFragment; its view,
 * listener and data hooks do nothing.
 */
package com.sytevel.up.ui.module.integralmall.fragment;

import com.sytevel.lib_base.base.BaseFragment;
import com.sytevel.up.R;

public class MyIntegraFragment_2 extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_integra_fragment_2;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initData() {

    }
}
