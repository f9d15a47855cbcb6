/*
 * Two stacked input fields for login, registration and password-reset screens. The flags
 * doublePassword and inputPassword decide what each field holds. The first field takes either a
 * phone number or a new password. The second takes a password, an SMS code or a repeat of the new
 * password. initView reads the attributes and then refreshInputs applies them, binding listeners
 * and clearing both fields. TextWatchers keep the clear buttons in step with the text and report
 * each edit through OnInputViewListener. validateInput checks only the first field and guards the
 * state-text click, while checkInput checks both fields for the host's submit step.
 */
package com.sytevel.up.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.analytics.agent.AreaStatistics;
import com.sytevel.up.R;
import com.sytevel.up.ui.module.center.activity.FindPasswordActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own click and focus listener, so one onClick switches on view id for the delete
 * buttons and the state text, and one onFocusChange serves both fields.
 */
public class LonginInputView extends RelativeLayout implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Holds the new password when doublePassword is true; otherwise it holds the phone number.
     */
    private EditText mInputPhoneEt;
    /**
     * Holds a password, an SMS code, or the repeated new password, depending on the two mode
     * flags.
     */
    private EditText mInputPasswordEt;
    private ImageView mInputDeleteIv1;
    /**
     * Checkbox that toggles the first field between masked and plain text; only shown and bound in
     * double-password mode.
     */
    private CheckBox mInputlookIv1;
    private ImageView mInputDeleteIv2;
    private CheckBox mInputlookIv2;
    private TextView mStateTv;
    private View mDiv;

    private int hintTextColor;
    private int textColor;

    /**
     * Set from attribute index 0 or setDoublePasswork; in this mode the phone checks are replaced
     * by password checks on the first field.
     */
    private boolean doublePassword = false;
    private String stateText = "";
    /**
     * Passed to StringUtils2.isLoginStateValid and compared with "UNLOGIN" to choose which
     * password-rule toast is shown; attribute index 3 overrides it.
     */
    private String type = "UNLOGIN";
    /**
     * When true and doublePassword is false, the second field is a masked password and the state
     * text opens the find-password screen instead of notifying the listener.
     */
    private boolean inputPassword = false;

    private OnInputViewListener onInputViewListener = null;
    private Context mContext;

    /**
     * Does not call initView, so the layout is not inflated and every child view field stays null;
     * the methods below dereference them, so they need the attribute constructor.
     */
    public LonginInputView(Context context) {
        super(context);
        mContext = context;
    }

    public LonginInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    /**
     * Attributes must be read before refreshInputs runs, because refreshInputs applies them; when
     * attrs is null the field defaults stay in force.
     */
    private void initView(AttributeSet attrs) {
        LayoutInflater.from(mContext).inflate(R.layout.login_inputview_layout, this);
        if (attrs != null) {
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.InputPasswordView);
            if (typedArray != null) {
                doublePassword = typedArray.getBoolean(0, false);
                hintTextColor = typedArray.getInt(1, R.color.c_A4A4A4);
                textColor = typedArray.getInt(5, R.color.c_101010);
                // hasValue keeps the field default when the attribute is absent, rather than
                // taking the null that getString would return.
                stateText = typedArray.hasValue(4) ? typedArray.getString(4) : stateText;
                type = typedArray.hasValue(3) ? typedArray.getString(3) : type;
                inputPassword = typedArray.getBoolean(2, false);
                typedArray.recycle();
            }
        }
        mInputPhoneEt = findViewById(R.id.mInputPhoneEt);
        mInputPasswordEt = findViewById(R.id.mInputPasswordEt);
        mInputDeleteIv1 = findViewById(R.id.mInputDeleteIv1);
        mInputlookIv1 = findViewById(R.id.mInputlookIv1);
        mInputDeleteIv2 = findViewById(R.id.mInputDeleteIv2);
        mInputlookIv2 = findViewById(R.id.mInputlookIv2);
        mDiv = findViewById(R.id.mDiv);
        mStateTv = findViewById(R.id.mStateTv);

        refreshInputs();
    }

    /**
     * Rebuilds the view from the current flags: it rebinds listeners, empties both fields, and
     * sets hints, length filters, input types and visibility. Any typed text is lost on every
     * call, including the calls from setDoublePasswork and setInputPassword.
     */
    public void refreshInputs() {
        bindListeners();
        mInputPhoneEt.setText("");
        mInputPasswordEt.setText("");
        mInputPhoneEt.setHintTextColor(hintTextColor);
        mInputPasswordEt.setHintTextColor(hintTextColor);
        mInputPhoneEt.setTextColor(textColor);
        mInputPasswordEt.setTextColor(textColor);

        // Double mode caps the first field at 16 characters, against 11 digits in phone mode.
        if (doublePassword) {
            mInputPhoneEt.setHint(R.string.input_newpassword);//输入新密码
            mInputPhoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});//最大显示16密码数位数

            mInputPasswordEt.setHint(R.string.again_input_newpassword);//再次确认密码
            mInputlookIv1.setVisibility(VISIBLE);
            mInputlookIv2.setVisibility(VISIBLE);
            // The visible-password type only changes the keyboard; masking comes from the
            // PasswordTransformationMethod that bindListeners set earlier in this method.
            mInputPhoneEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//输入框类型为可见密码
        } else {//注件手机号和验证码
            mInputPhoneEt.setHint(R.string.input_phone);
            mInputPhoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//最大显示11位数
            mInputPhoneEt.setInputType(InputType.TYPE_CLASS_PHONE);//输入框类型为电话号码
            // The divider and state text are only made visible in this branch; double mode leaves
            // them as the layout defines them.
            mDiv.setVisibility(VISIBLE);
            mStateTv.setVisibility(View.VISIBLE);
            mStateTv.setText(stateText);
            // inputPassword chooses between a masked password with an eye toggle and an SMS code
            // typed on the phone keypad.
            if (inputPassword) {
                mInputPasswordEt.setHint(R.string.input_password);
                mInputPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//输入框类型为密码
                mInputlookIv2.setVisibility(VISIBLE);
            } else {
                mInputPasswordEt.setHint(R.string.input_sms);
                mInputPasswordEt.setInputType(InputType.TYPE_CLASS_PHONE);//输入框类型为电话号码
                mInputlookIv2.setVisibility(GONE);
            }
        }
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        // Every click goes to this object's onClick, which tells the views apart by id.
        mInputDeleteIv1.setOnClickListener(this);
        mInputlookIv1.setOnClickListener(this);
        mInputDeleteIv2.setOnClickListener(this);
        mInputlookIv2.setOnClickListener(this);
        mStateTv.setOnClickListener(this);

        // Both fields start masked; each bind method then resets its toggle to unchecked so the
        // toggle state matches the masking.
        if (doublePassword) {
            //两次密码为密文
            mInputPhoneEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mInputPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            bindPhoneLook();
            bindPassworLook();
        }
        // When doublePassword is also true, this binds the second toggle again;
        // setOnCheckedChangeListener replaces the earlier listener, so the outcome is the same.
        if (inputPassword) {
            mInputPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            bindPassworLook();
        }

        mInputPhoneEt.setOnFocusChangeListener(this);
        mInputPasswordEt.setOnFocusChangeListener(this);

        //初始化焦点在手机输入框
        mInputPhoneEt.setFocusable(true);
        mInputPhoneEt.setFocusableInTouchMode(true);
        mInputPhoneEt.requestFocus();////请求主动获得这个视图的输入焦点。

        //对内容监听并响应
        mInputPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // content is taken before trimInputText may rewrite the field; a rewrite re-enters
                // this watcher with the cleaned text.
                String content = charSequence.toString();

                //双密码不需要判断手机号
                if (doublePassword) {
                    trimInputText(mInputPhoneEt);
                }

                // In phone mode no trimming happens, so a field holding only spaces still shows
                // the clear button.
                if (!content.equals("")) {
                    mInputDeleteIv1.setVisibility(VISIBLE);
                } else {
                    mInputDeleteIv1.setVisibility(GONE);
                }
                // The listener may be unset; when set, it hears every edit of either field, valid
                // or not.
                if (onInputViewListener != null) {
                    onInputViewListener.onInputChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mInputPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = charSequence.toString();
                // The second clear button is only toggled in double mode; in the other modes it
                // keeps its layout visibility. Trimming runs for passwords but not for SMS codes.
                if (doublePassword) {//双密码
                    if (!content.equals("")) {
                        mInputDeleteIv2.setVisibility(VISIBLE);
                    } else {
                        mInputDeleteIv2.setVisibility(GONE);
                    }
                    trimInputText(mInputPasswordEt);
                } else if (inputPassword) {//输入密码
                    trimInputText(mInputPasswordEt);
                }

                if (onInputViewListener != null) {
                    onInputViewListener.onInputChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mInputDeleteIv1://删除输入框1全部内容
                // Clearing fires the watcher, which hides the button; focus then returns to this
                // field.
                clearText(mInputPhoneEt);
                focusPhoneInput();
                break;
            case R.id.mInputDeleteIv2://删除输入框2全部内容
                clearText(mInputPasswordEt);
                break;
            case R.id.mStateTv://点击重新获取验证码或找回密码
                // In password mode the state text opens the find-password screen with "FIND" and
                // logs the event "login_10". In SMS mode the phone must pass validation before the
                // listener's onStateClick runs.
                if (inputPassword) {//查找
                    ActivityLauncher.start(mContext, FindPasswordActivity.class,"FIND");
                    AreaStatistics.onEvent(mContext,"login_10");//Event事件统计
                } else {
                    // validateInput has already shown a toast on failure, so the early return
                    // leaves that message on screen and the listener is not called.
                    if (!validateInput(type)) return;
                    if (onInputViewListener != null) {
                        onInputViewListener.onStateClick();
                    }
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        int fid = view.getId();
        if (b) {//有焦点
            if (fid == R.id.mInputPhoneEt) {//对手机号所在的输入框
                //如果手机号不为空，显示清除按钮
                if (!StringUtils2.isEmpty(mInputPhoneEt.getText().toString().trim())) {
                    mInputDeleteIv1.setVisibility(VISIBLE);

                }
            } else {//输入密码与输入验证码
                //验证手机号
                if (!validateInput(type) && StringUtils2.isEmpty(mInputPasswordEt.getText().toString().trim())) {
                    focusPhoneInput();
                } else {
                    // Hides the first clear button, which would otherwise stay visible after focus
                    // leaves that field.
                    mInputDeleteIv1.setVisibility(GONE);//影藏清除按钮
                    mInputPasswordEt.setCursorVisible(true);
                }
            }
        }
    }

    /**
     * 获取焦点，准备输入手机号
     */
    private void focusPhoneInput() {
        // Hides the second field's cursor before focus moves away; onFocusChange turns it back on
        // when that field is focused with valid input.
        mInputPasswordEt.setCursorVisible(false);
        mInputPhoneEt.setFocusable(true);
        mInputPhoneEt.setFocusableInTouchMode(true);
        mInputPhoneEt.requestFocus();//请求获得焦点
    }

    /**
     * 过滤EditText输入值前后的空白字符
     */
    private void trimInputText(EditText editText) {
        // Writes back only when the cleaned text differs. setText fires the field's TextWatcher
        // again, and on that pass input equals result, which ends the recursion. setSelection puts
        // the cursor at the end, where it would otherwise be lost after setText.
        if (editText != null) {
            String input = editText.getText().toString();
            Pattern p = Pattern.compile("");
            Matcher m = p.matcher(input);
            String result = m.replaceAll("").trim();

            if (!input.equals(result)) {
                editText.setText(result);//去掉空格
                editText.setSelection(result.length());
            }
        }
    }

    /**
     * 清空输入框
     */
    private void clearText(EditText editText) {
        // Setting empty text goes through the TextWatcher, which updates the clear button and
        // notifies the listener; a null field is ignored.
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * 控制第一个密码显示隐藏
     */
    private void bindPhoneLook() {
        // Unchecked means masked and checked means plain text. After each swap the view is redrawn
        // and the cursor is moved to the end. setChecked(false) forces the masked state on every
        // rebind; the listener only fires if the box was checked.
        mInputlookIv1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) { //未选择状态 显示密文
                    mInputPhoneEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mInputPhoneEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                //更新内容变更
                mInputPhoneEt.postInvalidate();
                //切换后将EditText光标移动到最后
                StringUtils2.moveCursorToEnd(mInputPhoneEt);
            }
        });
        mInputlookIv1.setChecked(false);
    }

    /**
     * 控制第二个密码显示隐藏
     */
    private void bindPassworLook() {
        // Same as bindPhoneLook, but for the second field and its toggle.
        mInputlookIv2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) { //未选择状态 显示密文
                    mInputPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mInputPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                //更新内容变更
                mInputPasswordEt.postInvalidate();

                //切换后将EditText光标移动到最后
                StringUtils2.moveCursorToEnd(mInputPasswordEt);
            }
        });
        mInputlookIv2.setChecked(false);
    }

    /**
     * 获取输入内容
     *
     * @return 账号密码数组
     */
    public String[] getInputContent() {
        // Returns null unless both fields are non-empty; otherwise it returns {first field, second
        // field} as typed, without trimming.
        String[] inputContent = null;
        if (mInputPhoneEt != null
                && mInputPasswordEt != null
                && !StringUtils2.isEmpty(mInputPhoneEt.getText().toString())
                && !StringUtils2.isEmpty(mInputPasswordEt.getText().toString())
        ) {
            inputContent = new String[]{mInputPhoneEt.getText().toString(),
                    mInputPasswordEt.getText().toString()};
            LogUtils.logError("inputContent", inputContent.toString());
        }
        return inputContent;
    }

    /**
     * 验证注册输入信息
     */
    private boolean validateInput(String type) {
        // Checks only the first field: the phone format outside double mode, or non-empty plus the
        // password rule inside it. Every false return has already shown a toast.
        if (!doublePassword) {
            String phone = mInputPhoneEt.getText().toString().trim();

            if (StringUtils2.isEmpty(phone)) {
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.toast_input_phone));
                return false;
            } else if (!FormatUtils.isPhoneNumber(phone)) {
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.toast_input_right_phone));
                return false;
            }
        } else {
            String password = mInputPhoneEt.getText().toString().trim();
            if (StringUtils2.isEmpty(password)) {//未输入新密码
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.input_newpassword));
                return false;
            } else if (!StringUtils2.isLoginStateValid(password, type)) {//密码规则
                if (type.equals("UNLOGIN")) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.password_ruler));
                } else {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.password_ruler_login));
                }

                return false;
            }
        }
        return true;
    }

    /**
     * 校验输入内容是否合法
     */
    public boolean checkInput(boolean showToast) {
        String phone = mInputPhoneEt.getText().toString().trim();
        String password = mInputPasswordEt.getText().toString().trim();

        // In double mode the rule is tested on the second field only; the equality check that
        // follows makes this enough. Example: "abc123" and "abc124" can pass the rule yet fail
        // with the inconsistent-password toast.
        if (doublePassword) {
            if (StringUtils2.isEmpty(phone)) {//未输入新密码
                if (showToast) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.input_newpassword));
                }
                return false;
            } else if (StringUtils2.isEmpty(password)) {//未再次确认新密码
                if (showToast) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.please_again_input_newpassword));
                }
                return false;
            } else if (!StringUtils2.isLoginStateValid(password, type)) {//密码规则
                if (showToast) {
                    if (type.equals("UNLOGIN")) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.password_ruler));
                    } else {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.password_ruler_login));
                    }
                }
                return false;
            } else if (!phone.equals(password)) {//两次密码不一致
                if (showToast) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.inconsistent_password));
                }
                return false;
            }
        } else {
            if (StringUtils2.isEmpty(phone)) {
                if (showToast) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.toast_input_phone));
                }
                return false;
            } else if (!FormatUtils.isPhoneNumber(phone)) {
                if (showToast) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.toast_input_right_phone));
                }
                return false;
            } else if (StringUtils2.isEmpty(password)) {
                if (showToast) {
                    if (inputPassword) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.input_newpassword));
                    } else {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.toast_input_code));
                    }
                }
                return false;
            } else if (inputPassword && !StringUtils2.isLoginStateValid(password, type)) {//密码规则
                if (showToast) {
                    if (type.equals("UNLOGIN")) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.password_ruler));
                    } else {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.password_ruler_login));
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * The host receives every edit through onInputChanged, and the state-text click through
     * onStateClick only after validation passes in SMS mode.
     */
    public interface OnInputViewListener {
        void onInputChanged();//内容改变监听

        void onStateClick();//事项按钮点击监听事件
    }

    public TextView getmStateTv() {
        return mStateTv;
    }

    /**
     * Only swaps the reference; the next refreshInputs then binds and updates this view instead of
     * the inflated one.
     */
    public void setmStateTv(TextView mStateTv) {
        this.mStateTv = mStateTv;
    }

    /**
     * Takes effect at once through refreshInputs, which also clears both fields.
     */
    public void setDoublePasswork(boolean doublePasswork) {
        doublePassword = doublePasswork;
        refreshInputs();
    }

    public int getHintTextColor() {
        return hintTextColor;
    }

    /**
     * Only stored; it is applied on the next refreshInputs.
     */
    public void setHintTextColor(int hintTextColor) {
        this.hintTextColor = hintTextColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Only stored; it is applied on the next refreshInputs.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getStateText() {
        return stateText;
    }

    /**
     * Only stored; mStateTv shows it after the next refreshInputs outside double mode.
     */
    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    /**
     * Takes effect at once through refreshInputs, which also clears both fields.
     */
    public void setInputPassword(boolean inputPassword) {
        this.inputPassword = inputPassword;
        refreshInputs();

    }

    public EditText getmInputPhoneEt() {
        return mInputPhoneEt;
    }

    /**
     * Only swaps the reference; the watchers and filters stay on the inflated field until
     * refreshInputs runs again.
     */
    public void setmInputPhoneEt(EditText mInputPhoneEt) {
        this.mInputPhoneEt = mInputPhoneEt;
    }

    public EditText getmInputPasswordEt() {
        return mInputPasswordEt;
    }

    public void setmInputPasswordEt(EditText mInputPasswordEt) {
        this.mInputPasswordEt = mInputPasswordEt;
    }

    public void setOnClickInputViewListener(OnInputViewListener onClickInputViewListener) {
        this.onInputViewListener = onClickInputViewListener;
    }
}
