/*
 * Screen for unbinding a phone that restyles its confirm button as the code field is edited and,
 * on confirm, shows a toast asking for the SMS code when the field is blank. It has no model or
 * presenter, so nothing here sends a request, and the code button's click reaches onViewClicked
 * without any action.
 */
package com.sytevel.up.ui.module.center.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.up.R;

public class RelieveBindPhoneActivity extends BaseActivity {
    @BindView(R.id.mInputPhoneEt)
    TextView mInputPhoneEt;
    @BindView(R.id.mInputPasswordEt)
    EditText mInputPasswordEt;
    @BindView(R.id.mEnterSys)
    TextView mEnterSys;

    @Override
    public int getLayoutId() {
        return R.layout.activity_relieve_bind_phone;
    }

    @Override
    public void initModel() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onLoadFinished() {
        setTitleText(R.string.releve_bind_phone);


        mInputPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Restyles on every edit: any non-empty text gives the active white button, empty
                // text turns it grey; the click itself stays enabled either way.
                if (!StringUtils2.isEmpty(s.toString())) {
                    mEnterSys.setBackgroundResource(R.drawable.via_btn_shape);
                    mEnterSys.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                } else {
                    mEnterSys.setBackgroundResource(R.drawable.unvia_btn_shape);
                    mEnterSys.setTextColor(getResources().getColor(R.color.c_4B4B4B));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.mStateTv, R.id.mEnterSys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mStateTv:
                break;
            case R.id.mEnterSys:
                // Trims before the check, so spaces alone count as empty and bring up the toast,
                // while the styling above treats them as input.
                if (StringUtils2.isEmpty(mInputPasswordEt.getText().toString().trim())) {
                    ToastUtils.showToast(context, R.string.input_sms);
                }
                break;
        }
    }
}
