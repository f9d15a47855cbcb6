/*
 * Placeholder screen that only shows a title picked by an integer type from the launching intent,
 * and closes on the back button.
 */
package com.sytevel.up.ui.module.integralmall.activity;

import android.view.View;

import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.up.R;

public class StayTunedActivity extends BaseActivity {

    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stay_tuned;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Falls back to 0 when the intent carries no type extra.
        type = getIntent().getIntExtra(ActivityLauncher.EXTRA_TYPE , 0);

        // Types 1, 2 and 3 each set their own fixed title; 0 or any other value leaves the title
        // unchanged.
        switch (type){
            case 1:
                setTitleText("拼团");
                break;
            case 2:
                setTitleText("积分商城");
                break;
            case 3:
                setTitleText("我的卡券");
                break;
        }

    }


    /**
     * The ButterKnife binding routes clicks on mBack here, and the activity closes as a normal
     * back press would.
     */
    @OnClick(R.id.mBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                onBackPressed();
                break;
        }
    }
}
