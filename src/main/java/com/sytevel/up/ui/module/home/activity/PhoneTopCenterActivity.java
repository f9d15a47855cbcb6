/*
 * Runs a phone top-up screen: the user types or picks a mobile number, chooses one of the amounts
 * loaded by the presenter, and is sent to the payment screen with a recharge request. A text
 * watcher keeps the number in 3-4-4 spaced form and strips the spaces into phoneNumber. Once
 * eleven digits pass FormatUtils.isPhoneNumber, it unlocks the amount grid and passes the number
 * to presenter.submit, whose reply text reaches mBelonging through showPriceMessage. showPrices
 * builds the grid adapter, and its click callback records chosenPosition and chosenCredit, which
 * the pay button requires. Contact picking checks the runtime permission on Android 6.0 and up,
 * and EventBus events close or reload the screen.
 */
package com.sytevel.up.ui.module.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_base.payload.EventBusManager;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.sytevel.goods.response.MoreCreditResponse;
import com.sytevel.lib_commom.api.newApi.request.PhoneRechangeRequest;
import com.sytevel.lib_utils.PayType;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.format.FormatUtils;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.R;
import com.sytevel.up.model.ExtraModel;
import com.sytevel.up.model.FlagHolder;
import com.sytevel.up.apppay.PayPlatformActivity;
import com.sytevel.up.manager.AppActivityManager;
import com.sytevel.up.ui.module.home.adapter.PhoneCreditAdapter_1;
import com.sytevel.up.ui.module.home.presenter.AmountPresenter;
import com.sytevel.up.ui.module.home.remote.PriceListApi;
import com.sytevel.up.ui.module.home.contract.PriceListView;
import com.sytevel.up.weight.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机充值
 */
public class PhoneTopCenterActivity extends BaseActivity<AmountPresenter, PriceListApi> implements PriceListView {
    @BindView(R.id.mInputPhoneEt)
    EditText mInputPhoneEt;
    @BindView(R.id.mBelonging)
    TextView mBelonging;
    @BindView(R.id.mInputDeleteIv)
    ImageView mInputDeleteIv;
    @BindView(R.id.mPhoneBook)
    ImageView mPhoneBook;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mPhoneImmediately)
    TextView mPhoneImmediately;

    /**
     * Created in initRecyclerView; showPrices gives it its one child adapter.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Child adapter list for delegateAdapter: showPrices clears it and adds the single grid
     * adapter, and both permission dialogs clear it before finishing.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Null until the first non-empty price list arrives, so the text watcher checks it before
     * changing the selection mode.
     */
    private PhoneCreditAdapter_1 creditAdapter = null;
    private List<MoreCreditResponse> creditResponses = new ArrayList<>();
    /**
     * Index of the selected amount, -1 when none; it is reset together with chosenCredit whenever
     * the number stops being valid.
     */
    private int chosenPosition = -1;
    /**
     * Digits-only form of the entered number, written by the text watcher and by validatePhone.
     */
    private String phoneNumber = "";
    /**
     * Selected amount; while it is null the pay button shows a toast and goes no further.
     */
    private MoreCreditResponse chosenCredit = null;

    /**
     * contactHandler replaces this whole list with the one built on the background thread.
     */
    List<String> contactPhoneNumbers = new ArrayList<>();     //存放联系人电话的集合
    Map<String, String> phoneContactNames = new HashMap<>();  //电话和联系人的集

    //权限弹出框
    private MessageDialog permissionDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_top_center;
    }

    @Override
    public void initModel() {
        model = new PriceListApi();
    }

    @Override
    public void initPresenter() {
        // loadAmounts starts the price request; its result arrives in showPrices.
        presenter = new AmountPresenter(getClass().getName(), context, model, this);
        presenter.loadAmounts();
    }

    /**
     * Asks for the amounts again when the base class triggers a reload.
     */
    @Override
    protected void onReload() {
        super.onReload();
        presenter.loadAmounts();
    }

    /**
     * Registering here is paired with the unregister in onDestroy.
     */
    @Override
    public void initView() {
        setTitleText(R.string.phone_center);
        EventBusManager.getInstance().register(this);
        initPhoneInputWatcher();
        initRecyclerView();
    }

    /**
     * The generated binding routes clicks from all three views here.
     */
    @OnClick({R.id.mInputDeleteIv, R.id.mPhoneBook, R.id.mPhoneImmediately})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mInputDeleteIv:
                // Clearing the text also fires the watcher, which drops any chosen amount and
                // locks the grid.
                mInputPhoneEt.setText("");
                mInputDeleteIv.setVisibility(View.INVISIBLE);
                ViewUtils.setViewText(mBelonging, "");
                break;
            case R.id.mPhoneBook:
                //运行时权限处理6.0权限处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On 6.0 and up the permission is checked first; below that the picker opens
                    // at once with request code 0.
                    openContactPicker();
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.mPhoneImmediately:
                // validatePhone(true) shows its own toast on failure and refreshes phoneNumber on
                // the way.
                if (validatePhone(true)) {
                    if (chosenCredit == null) {
                        ToastUtils.showToast(context, "请选择充值金额");
                        return;
                    }
                    PhoneRechangeRequest request = new PhoneRechangeRequest();
                    request.setPhone(phoneNumber);
                    // The cast drops any fraction of the price, so 49.9 would be sent as 49.
                    request.setTotal((int) chosenCredit.getPrice());
                    request.setUserId(SharedPreferencesUtils.getInstance(context).getUserIdInt());
                    ActivityLauncher.startWithData(this, PayPlatformActivity.class, request, PayType.PHONE_RECHARGE);
                }
                // Recorded after the validation branch, so it fires for an invalid number too, but
                // not for a valid number with no amount, because of the early return.
                com.analytics.agent.AreaStatistics.onEvent(context, "phone_2");
                break;
        }
    }

    /**
     * 手机号输入监听，按3-4-4位插入空格
     */
    private void initPhoneInputWatcher() {
        mInputPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Inserts a space when the text reaches 4 or 9 characters, so typing 1, 3, 8, 0
                // gives "138 0". If the 4th or 9th character is itself a space, as after deleting
                // the 0 from "138 0" leaves "138 ", it is removed instead, so backspace steps over
                // the separator.
                String phoneInputStr = s.toString();
                int len = phoneInputStr.length();
                //输入框变化的时候改变归属地显示
                ViewUtils.setViewText(mBelonging, "");
                if (len == 4) {
                    if (phoneInputStr.substring(3).equals(new String(" "))) {//判断刚输入的这个字符串是否是空格
                        phoneInputStr = phoneInputStr.substring(0, 3);//不让输入空格
                        // setText re-enters onTextChanged with the new text; the nested call sees
                        // length 3, 5, 8 or 10 and only refreshes state, and the outer call then
                        // finishes with the same string.
                        mInputPhoneEt.setText(phoneInputStr);
                        mInputPhoneEt.setSelection(phoneInputStr.length());//保证光标永远处于尾
                    } else {
                        phoneInputStr = phoneInputStr.substring(0, 3) + " " + phoneInputStr.substring(3);//加个空格
                        mInputPhoneEt.setText(phoneInputStr);
                        mInputPhoneEt.setSelection(phoneInputStr.length());
                    }
                } else if (len == 9) {
                    if (phoneInputStr.substring(8).equals(new String(" "))) {//判断刚输入的这个字符串是否是空格
                        phoneInputStr = phoneInputStr.substring(0, 8);//不让输入空格
                        mInputPhoneEt.setText(phoneInputStr);
                        mInputPhoneEt.setSelection(phoneInputStr.length());//保证光标永远处于尾
                    } else {
                        phoneInputStr = phoneInputStr.substring(0, 8) + " " + phoneInputStr.substring(8);//加个空格
                        mInputPhoneEt.setText(phoneInputStr);
                        mInputPhoneEt.setSelection(phoneInputStr.length());
                    }
                }
                // 13 characters is the fully spaced eleven-digit form, e.g. "138 0013 8000".
                if (mInputPhoneEt.getText().toString().trim().length() == 13) {
                    mBelonging.setVisibility(View.VISIBLE);
                } else {
                    mBelonging.setVisibility(View.INVISIBLE);
                }
                phoneNumber = phoneInputStr.replace(" ", "");
                // Only a full valid number unlocks the grid and goes to the presenter; any other
                // text clears the selection and, if an amount was chosen, greys the pay button.
                if (phoneNumber.length() == 11 && FormatUtils.isPhoneNumber(phoneNumber)) {
                    if (null != creditAdapter) {
                        creditAdapter.setSelectionMode(true);
                    }
                    presenter.submit(phoneNumber);
                } else {
                    chosenPosition = -1;
                    if (null != creditAdapter) {
                        creditAdapter.setSelectionMode(false);
                        creditAdapter.clearSelection();
                    }
                    if (null != chosenCredit) {
                        mPhoneImmediately.setTextColor(getResources().getColor(R.color.c_101010));
                        mPhoneImmediately.setBackgroundResource(R.drawable.phone_immediately_unbac);
                    }
                    chosenCredit = null;
                }
                // len is the length before any reformatting, so it is 0 only when the field was
                // emptied.
                if (len > 0) {
                    mInputDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    mInputDeleteIv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化
     */
    private void initRecyclerView() {
        if (null != mRecycleView) {
            // The virtual layout manager with a DelegateAdapter lets showPrices plug in a grid
            // helper later; the shared pool keeps up to 10 spare views of view type 0.
            final VirtualLayoutManager mLayoutManager = new VirtualLayoutManager(this);
            mRecycleView.setLayoutManager(mLayoutManager);
            RecyclerView.RecycledViewPool mViewPool = new RecyclerView.RecycledViewPool();
            mRecycleView.setRecycledViewPool(mViewPool);
            mViewPool.setMaxRecycledViews(0, 10);
            delegateAdapter = new DelegateAdapter(mLayoutManager, false);
            mRecycleView.setAdapter(delegateAdapter);
        }
    }

    //采用子线程的方式，获取联系人信息，提高效率
    private void loadContacts() {
        // Cleared on the UI thread before the worker starts; the worker fills local collections
        // and hands them back in one message.
        contactPhoneNumbers.clear();
        phoneContactNames.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> nameAndPhoneMap = new HashMap<String, String>(); //电话和联系人名
                ArrayList<String> list = new ArrayList<String>();  //只要存放联系人电话的集合

                // One query lists all contacts; each contact whose HAS_PHONE_NUMBER is above zero
                // gets a second query for its phone rows by CONTACT_ID.
                Cursor contacts = getContentResolver().query(
                        ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                while (contacts.moveToNext()) {
                    String contactId = contacts.getString(contacts
                            .getColumnIndex(ContactsContract.Contacts._ID));
                    String contactName = contacts.getString(contacts
                            .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));  //联系人姓名
                    if (Integer.parseInt(contacts.getString(contacts
                            .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                        Cursor phones = getContentResolver().query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                        while (phones.moveToNext()) {
                            String phone = phones.getString(phones
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));  //联系人电话
                            list.add(phone);   // 联系人的电话号码
                            // A number shared by two contacts keeps the later name in the map,
                            // while the list keeps both entries.
                            nameAndPhoneMap.put(phone, contactName);  // 号码作为 键，对应的名字作为值
                        }
                        phones.close();
                    }
                }

                Message msg = new Message();
                Bundle data = new Bundle();
                data.putStringArrayList("mContactPhoneNumList", list);
                msg.setData(data);
                msg.obj = nameAndPhoneMap;
                // The handler posts to the main thread, so the shared fields are only written
                // there.
                contactHandler.sendMessage(msg);
                contacts.close();
            }
        }).start();
    }

    /**
     * True only when the trimmed text, with spaces removed, has 11 digits and passes
     * FormatUtils.isPhoneNumber, e.g. "138 0013 8000". Either way of the length check it
     * overwrites phoneNumber, and with showToast false it fails silently.
     */
    public boolean validatePhone(boolean showToast) {
        if (StringUtils2.isEmpty(mInputPhoneEt.getText().toString().trim())) {
            if (showToast)
                ToastUtils.showToast(context, context.getResources().getString(R.string.toast_input_phone));
            return false;
        } else {
            phoneNumber = mInputPhoneEt.getText().toString().trim().replace(" ", "");
            if (phoneNumber.length() == 11 && FormatUtils.isPhoneNumber(phoneNumber)) {
                return true;
            } else {
                if (showToast)
                    ToastUtils.showToast(context, context.getResources().getString(R.string.toast_input_right_phone));
                return false;
            }
        }
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so messages run on
     * the main looper; it merges the names and replaces the number list.
     */
    private Handler contactHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, String> contactNames = (Map<String, String>) msg.obj;
            phoneContactNames.putAll(contactNames);
            contactPhoneNumbers = msg.getData().getStringArrayList("mContactPhoneNumList");
        }
    };

    /**
     * If the permission is granted, it loads contacts and opens the picker with request code 0.
     * After an earlier denial it shows a dialog that ends the screen; otherwise it requests the
     * permission with code 1, handled in onRequestPermissionsResult.
     */
    public void openContactPicker() {
        //判断是否已经赋予权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            //如果应用之前请求过此权限但用户拒绝了请求，此方法将返回 true
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                permissionDialog = new MessageDialog.Builder(context)
                        .setMessage("请到 设置-权限管理 中打开访问权限").setTitle("无法访问通讯录").setCloseButton(
                                "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closing the dialog also clears the adapter list and
                                        // finishes the top activity through AppActivityManager.
                                        permissionDialog.dismiss();
                                        if (adapters != null)
                                            adapters.clear();
                                        AppActivityManager.getInstance().finishTopActivity();
                                    }
                                }
                        ).create();
                permissionDialog.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CONTACTS}, 1);
            }
        } else {
            loadContacts();
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, 0);
        }
    }

    //权限申请
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled; an empty result array leaves the screen unchanged.
        switch (requestCode) {
            case 1: {
                if (grantResults.length == 0) {
                    break;
                }
                // Only the first result is checked; granting it follows the same path as an
                // already granted permission.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadContacts();
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 0);
                } else {
                    permissionDialog = new MessageDialog.Builder(context)
                            .setMessage("请到 设置-权限管理 中打开访问权限").setTitle("无法访问通讯录").setCloseButton(
                                    "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            permissionDialog.dismiss();
                                            if (adapters != null)
                                                adapters.clear();
                                            AppActivityManager.getInstance().finishTopActivity();
                                        }
                                    }
                            ).create();
                    permissionDialog.show();
                }
                break;
            }
            default:

                break;
        }

        // The superclass is called after the local handling, for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from both picker launches in onViewClicked and openContactPicker.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    Uri uri = data.getData();
                    String[] contacts = readContactFromUri(uri);
                    Log.d("number", "number:" + contacts[1]);
                    // Reformats the picked number, e.g. "138 0013 8000" becomes "13800138000" and
                    // then "138 0013 8000" again. Four to seven digits get one space after the
                    // third, and three or fewer are left as they are.
                    String phone = contacts[1].replace(" ", "");
                    if (phone.length() > 7) {
                        String phoneInputStr = phone.substring(0, 3) + " " + phone.substring(3, 7) + " "
                                + phone.substring(7);//加个空格
                        // setText fires the watcher, which for a 13-character result sets
                        // phoneNumber and submits it to the presenter.
                        mInputPhoneEt.setText(phoneInputStr);
                        // The selection uses the digit count, which falls inside the longer spaced
                        // text.
                        mInputPhoneEt.setSelection(phone.length());
                    } else if (phone.length() > 3) {
                        String phoneInputStr = phone.substring(0, 3) + " " + phone.substring(3);//加个空格
                        mInputPhoneEt.setText(phoneInputStr);
                        mInputPhoneEt.setSelection(phone.length());
                    } else {
                        mInputPhoneEt.setText(phone);
                        mInputPhoneEt.setSelection(phone.length());
                    }
                    StringUtils2.moveCursorToEnd(mInputPhoneEt);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns {name, number}; the number stays "" when the row reports no phone, and the method
     * returns null when the query gives no cursor.
     */
    private String[] readContactFromUri(Uri uri) {
        String[] contacts = {"", ""};
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (null != cursor) {
            cursor.moveToFirst();
            //取出联系人名
            contacts[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            //判断是否有可用的电话号码
            if (cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)) > 0) {
                //取得电话号码
                contacts[1] = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            cursor.close();
            return contacts;
        }
        return null;
    }

    @Override
    public void showPrices(List<Double> list) {
        // A null or empty list leaves the current grid as it is. Each price becomes a fresh,
        // unselected MoreCreditResponse in a three-column grid with gaps of 30.
        if (null != list && list.size() > 0) {
            creditResponses.clear();
            for (int i = 0; i < list.size(); i++) {
                MoreCreditResponse response = new MoreCreditResponse();
                response.setPrice(list.get(i));
                response.setChoose(false);
                creditResponses.add(response);
            }
            GridLayoutHelper gridHelper = new GridLayoutHelper(3);
            gridHelper.setAutoExpand(false);
            gridHelper.setVGap(30);
            gridHelper.setGap(30);
            creditAdapter = new PhoneCreditAdapter_1(this, gridHelper, creditResponses, creditResponses.size());
            creditAdapter.setOnItemClickListener(new PhoneCreditAdapter_1.OnCreditItemClickListener() {
                @Override
                public void onItemSelected(int position, MoreCreditResponse creditResponse) {
                    // Tapping the chosen position again with the same price, when the adapter
                    // reports it not chosen, clears the selection; any other tap selects that item
                    // and lights the pay button.
                    if (validatePhone(true)) {
                        if ((chosenPosition == position) && (chosenCredit.getPrice() == creditResponse.getPrice())
                                && (!creditResponse.isChoose())) {
                            chosenPosition = -1;
                            chosenCredit = null;
                            mPhoneImmediately.setTextColor(getResources().getColor(R.color.c_101010));
                            mPhoneImmediately.setBackgroundResource(R.drawable.phone_immediately_unbac);
                        } else {
                            chosenPosition = position;
                            chosenCredit = creditResponse;
                            mPhoneImmediately.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                            mPhoneImmediately.setBackgroundResource(R.drawable.suer_bac);
                        }
                    }
                }

                @Override
                public void onBlockedClick() {
                    validatePhone(true);
                    mPhoneImmediately.setTextColor(getResources().getColor(R.color.c_101010));
                    mPhoneImmediately.setBackgroundResource(R.drawable.phone_immediately_unbac);
                }
            });
            // The new adapter starts locked; the text watcher unlocks it once a valid number is
            // present.
            creditAdapter.setSelectionMode(false);
            adapters.clear();
            adapters.add(creditAdapter);
            delegateAdapter.setAdapters(adapters);

        }
    }

    //支付结果广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResultFinsh(ExtraModel model) {
        // Any non-null ExtraModel closes the screen.
        if (null != model) {
            finish();
        }
    }

    //更改登录状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(FlagHolder model) {
        if (null != model) {
            // An enabled flag reloads the amounts; a disabled one closes the screen.
            if (model.getEnabled()) {
                presenter.loadAmounts();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void showPriceMessage(String msg) {
        // mBelonging is cleared on every edit and only visible at 13 characters, so this text
        // shows only beside a complete number.
        if (null != msg) {
            ViewUtils.setViewText(mBelonging, msg);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The statistics event is recorded after the default back handling.
        com.analytics.agent.AreaStatistics.onEvent(context, "phone_3");
    }

    /**
     * 解决点击输入框使软键盘显示与隐藏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // On ACTION_DOWN it hides the soft keyboard from the focused view when
            // shouldHideKeyboard returns true, then dispatches normally.
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
}
