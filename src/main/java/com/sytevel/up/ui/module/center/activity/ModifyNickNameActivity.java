/*
 * Lets the user edit the stored nickname. The edit box is filled from SharedPreferences, and each
 * text change restyles the confirm button and shows or hides a clear icon. A confirm click with a
 * name of at least two characters sends a ModiFyInfoMationRequest through ModifyInfoPresenter.
 * When the RefreshView callback onRefresh arrives, the name is saved locally, an ExtraModel is
 * posted through EventBusManager and the screen closes.
 */
package com.sytevel.up.ui.module.center.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_commom.api.newApi.request.ModiFyInfoMationRequest;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.ExtraModel;
import com.sytevel.up.ui.module.center.presenter.ModifyInfoPresenter;
import com.sytevel.up.ui.module.center.service.ProfileApi;
import com.sytevel.up.ui.module.center.view.RefreshView;

public class ModifyNickNameActivity extends BaseActivity<ModifyInfoPresenter, ProfileApi> implements RefreshView {
    @BindView(R.id.mEditv)
    EditText mEditv;
    @BindView(R.id.mDeleteIv)
    ImageView mDeleteIv;
    @BindView(R.id.mEnterSys)
    TextView mEnterSys;
    private String originalName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nick_name;
    }

    @Override
    public void initModel() {
        model = new ProfileApi();
    }

    @Override
    public void initPresenter() {
        // The presenter is built from model, so initModel must have set it before this runs.
        presenter = new ModifyInfoPresenter(getClass().getName(), context, model, this);
    }

    @Override
    public void initView() {
        setTitleText(R.string.modify_nickname);
        // The watcher is attached before setText, so the initial name also fires it. This sets the
        // clear icon and the button style to match the stored name.
        addTextWatcher();
        originalName = SharedPreferencesUtils.getInstance(context).getUserName();
        mEditv.setText(originalName);
    }


    @OnClick({R.id.mDeleteIv, R.id.mEnterSys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mDeleteIv:
                if (mEditv != null) {
                    // Clearing the text fires the watcher, which hides the icon and greys out the
                    // button.
                    mEditv.setText("");
                }
                break;
            case R.id.mEnterSys:
                // The check also restyles the button. A one-character name such as "A" returns
                // false, so nothing is sent.
                if (isNameValid(mEditv.getText().toString())) {
                    ModiFyInfoMationRequest request = new ModiFyInfoMationRequest();
                    request.setUserId(SharedPreferencesUtils.getInstance(context).getUserIdInt());
                    request.setName(mEditv.getText().toString());
                    presenter.modifyInfo(request);
                }
                break;
        }
    }

    private void addTextWatcher() {
        mEditv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String string = charSequence.toString();
                if (!string.equals("")) {
                    ViewUtils.setViewVisibility(mDeleteIv, View.VISIBLE);
                } else {
                    ViewUtils.setViewVisibility(mDeleteIv, View.INVISIBLE);
                }
                // Called only to restyle the button, and its result is ignored here.
                isNameValid(string);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private boolean isNameValid(String string) {
        // The length counts every character, spaces included, so "  " (two spaces) passes while
        // "A" does not.
        int length = string.length();
        if (length < 2) {
            mEnterSys.setBackgroundResource(R.drawable.unvia_btn_shape);
            mEnterSys.setTextColor(getResources().getColor(R.color.c_4B4B4B));
            return false;
        }
        mEnterSys.setTextColor(getResources().getColor(R.color.c_FFFFFF));
        mEnterSys.setBackgroundResource(R.drawable.via_btn_shape);
        return true;
    }

    @Override
    public void onRefresh() {
        ToastUtils.showToast(context, "修改昵称成功");
        // Saves whatever the edit box holds when the callback runs, which is read again here
        // rather than taken from the request that was sent.
        SharedPreferencesUtils.getInstance(context).saveUserName(mEditv.getText().toString());
        EventBusManager.getInstance().post(new ExtraModel());
        finish();
    }
}
