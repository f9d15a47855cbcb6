/*
 * Lets the user pick one of two genders, then saves the choice to the server and afterwards
 * locally. initView sets both boxes and mIsMale from the stored gender. Box clicks keep exactly
 * one box checked and keep mIsMale in step. The confirm click sends the choice through the
 * presenter, and onRefresh, called back on success, stores it, posts an event and closes the
 * screen.
 */
package com.sytevel.up.ui.module.center.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_commom.api.newApi.request.ModiFyInfoMationRequest;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.ExtraModel;
import com.sytevel.up.ui.module.center.presenter.ModifyInfoPresenter;
import com.sytevel.up.ui.module.center.service.ProfileApi;
import com.sytevel.up.ui.module.center.view.RefreshView;

public class SexActivity extends BaseActivity<ModifyInfoPresenter, ProfileApi> implements RefreshView {
    @BindView(R.id.mCheckBox1)
    CheckBox mCheckBox1;
    @BindView(R.id.mCheckBox2)
    CheckBox mCheckBox2;
    /**
     * True means the first box is selected. This is the value read when a request is built.
     */
    private boolean mIsMale = true;
    /**
     * Gender string of the last sent request, which onRefresh reads.
     */
    private String mSentGender;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sex;
    }

    @Override
    public void initModel() {
        model = new ProfileApi();
    }

    @Override
    public void initPresenter() {
        presenter = new ModifyInfoPresenter(getClass().getName(),context,model,this);
    }

    @Override
    public void initView() {
        setTitleText(R.string.select_sex);

        String gendre = SharedPreferencesUtils.getInstance(context).getGendre();
        // Only "MALE" checks the first box. Any other stored value selects the second box.
        if (gendre.equals("MALE")){
            mCheckBox1.setChecked(true);
            mCheckBox2.setChecked(false);
            mIsMale = true;
        }else {
            mCheckBox1.setChecked(false);
            mCheckBox2.setChecked(true);
            mIsMale = false;
        }
    }

    @OnClick({R.id.mCheckBox1, R.id.mCheckBox2, R.id.mEnterSys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCheckBox1:
                // The handler sets both boxes itself instead of relying on the box's own toggle,
                // so clicking an already checked box leaves it checked.
                mCheckBox1.setChecked(true);
                mCheckBox2.setChecked(false);
                mIsMale = true;
                break;
            case R.id.mCheckBox2:
                mCheckBox1.setChecked(false);
                mCheckBox2.setChecked(true);
                mIsMale = false;
                break;
            case R.id.mEnterSys:
                //修改性别请求
                ModiFyInfoMationRequest modiFyInfoMationRequest = new ModiFyInfoMationRequest();
                modiFyInfoMationRequest.setUserId(SharedPreferencesUtils.getInstance(context).getUserIdInt());
                // Example: with the second box checked, mIsMale is false, so "FEMALE" is sent and
                // kept for onRefresh.
                mSentGender = mIsMale?"MALE":"FEMALE";
                modiFyInfoMationRequest.setGender(mSentGender);
                presenter.modifyInfo(modiFyInfoMationRequest);
                break;
        }
    }

    @Override
    public void onRefresh() {
        ToastUtils.showToast(context,"修改性别成功");
        // The gender captured when the request was sent is stored. A box clicked while the request
        // is pending does not change what gets stored.
        SharedPreferencesUtils.getInstance(context).saveGendre(mSentGender);
        EventBusManager.getInstance().post(new ExtraModel());
        finish();
    }
}
