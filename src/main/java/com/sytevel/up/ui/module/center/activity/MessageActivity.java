package com.sytevel.up.ui.module.center.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.newApi.response.GetShopByUserResponse;
import com.sytevel.lib_commom.api.newApi.response.UserInfoResponse;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.ToastUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.Application;
import com.sytevel.up.R;
import com.sytevel.up.ui.UserDataPresenter;
import com.sytevel.up.ui.UserDataRepository;
import com.sytevel.up.ui.UserDataView;
import com.sytevel.up.weight.MessageItemView;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

/**
 * Message center with four rows. Each row opens a RongIM chat through an entrance type: 1 customer
 * service (row two), 2 merchant list (row four), 3 system (row three), 4 logistics (row one). The
 * same number travels through the token fetch, so it must match openChatByType.
 */
public class MessageActivity extends BaseActivity<UserDataPresenter, UserDataRepository> implements UserDataView {
    @BindView(R.id.top_bar_right_btn)
    LinearLayout top_bar_right_btn;
    @BindView(R.id.tv_top_right_title)
    TextView
            tv_top_right_title;
    @BindView(R.id.mMessageItemOne)
    MessageItemView mMessageItemOne;
    @BindView(R.id.mMessageItemTwo)
    MessageItemView mMessageItemTwo;
    @BindView(R.id.mMessageItemThree)
    MessageItemView mMessageItemThree;
    @BindView(R.id.mMessageItemFour)
    MessageItemView mMessageItemFour;


    /**
     * Receives unread counts for PRIVATE conversations and shows them on the merchant row, with
     * the text chosen by whether the count is above zero.
     */
    private IUnReadMessageObserver privateMessageObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            // The bound fields are set to null by the binding's unbind(), so a count that arrives
            // after that is ignored rather than dereferenced.
            if (mMessageItemFour != null) {
                mMessageItemFour.setMessageNum(count);
                if (count > 0) {
                    mMessageItemFour.setMessageCountent("有新消息啦...");
                } else {
                    mMessageItemFour.setMessageCountent("暂无新消息");
                }
            }
        }
    };
    private IUnReadMessageObserver customerServiceObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            if (mMessageItemTwo != null) {
                mMessageItemTwo.setMessageNum(count);
                if (count > 0) {
                    mMessageItemTwo.setMessageCountent("有新消息啦...");
                } else {
                    mMessageItemTwo.setMessageCountent("暂无新消息");
                }

            }
        }
    };
    /**
     * Receives unread counts for SYSTEM conversations. Both the system row and the logistics row
     * open SYSTEM conversations (targets "0" and "-1"), so this one count is written to both rows.
     */
    private IUnReadMessageObserver systemMessageObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            // Only row three is null-checked; row one is bound and cleared together with it.
            if (mMessageItemThree != null) {
                mMessageItemThree.setMessageNum(count);
                mMessageItemOne.setMessageNum(count);
                if (count > 0) {
                    mMessageItemThree.setMessageCountent("有新消息啦...");
                    mMessageItemOne.setMessageCountent("有新消息啦...");
                } else {
                    mMessageItemThree.setMessageCountent("暂无新消息");
                    mMessageItemOne.setMessageCountent("暂无新消息");
                }
            }
        }
    };
    private boolean tokenRefreshed = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initModel() {
        model = new UserDataRepository();
    }

    @Override
    public void initPresenter() {
        presenter = new UserDataPresenter(getClass().getName(), this, model, this);
    }

    /**
     * The title, icon and placeholder text are set once here. After that, only the observers
     * change a row's count and text.
     */
    @Override
    public void initView() {
        setTitleText(R.string.message_center);


        mMessageItemOne.setIcon(R.mipmap.ic_message_logistics);
        mMessageItemOne.setMessageTitle("物流消息");
        mMessageItemOne.setMessageTime("");
        mMessageItemOne.setMessageCountent("暂无客服消息");

        mMessageItemTwo.setIcon(R.mipmap.ic_message_img);
        mMessageItemTwo.setMessageTitle("客服消息");
        mMessageItemTwo.setMessageCountent("暂无客服消息");
        mMessageItemTwo.setMessageTime("");

        mMessageItemThree.setIcon(R.mipmap.ic_setting);
        mMessageItemThree.setMessageTitle("系统消息");
        mMessageItemThree.setMessageCountent("暂无新消息");
        mMessageItemThree.setMessageTime("");

        mMessageItemFour.setIcon(R.mipmap.ic_customer_service);
        mMessageItemFour.setMessageTitle("商家消息");
        mMessageItemFour.setMessageCountent("暂无新消息");
        mMessageItemFour.setMessageTime("");
    }

    /**
     * Registers one observer per conversation type. Each observer is removed only in onDestroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        RongIM.getInstance().addUnReadMessageCountChangedObserver(customerServiceObserver, Conversation.ConversationType.CUSTOMER_SERVICE);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(privateMessageObserver, Conversation.ConversationType.PRIVATE);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(systemMessageObserver, Conversation.ConversationType.SYSTEM);
    }

    /**
     * Every chat row follows the same path. With no user id, it opens login. With no cached chat
     * token, it fetches a token, and the result comes back in onTokenLoaded carrying the same
     * entrance type. Otherwise it connects with the cached token.
     */
    @OnClick({R.id.mMessageItemOne, R.id.mMessageItemTwo, R.id.mMessageItemThree, R.id.mMessageItemFour, R.id.top_bar_right_btn})
    public void onViewClicked(View view) {
        tokenRefreshed = false;
        switch (view.getId()) {
            case R.id.mMessageItemFour:
                // A user counts as logged in only if the stored user id is neither null nor empty.
                if (SharedPreferencesUtils.getInstance(context).getUserId() != null && !SharedPreferencesUtils.getInstance(context).getUserId().equals("")) {
                    if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                        getTokenRequest request = new getTokenRequest();
                        request.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                        request.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                        request.setPortraitUri("");
                        presenter.fetchToken(request, 2);
                    } else {
                        connectAndOpenChat(SharedPreferencesUtils.getInstance(context).getUserChatToken(), 2);
                    }

                } else {
                    ActivityLauncher.start(context, LoginActivity.class, "api");
                }
                break;
            // This only shows a toast. No unread count is changed here.
            case R.id.top_bar_right_btn:
                ToastUtils.showToast(context, "全部已读");
                break;
            case R.id.mMessageItemOne:
                if (SharedPreferencesUtils.getInstance(context).getUserId() != null && !SharedPreferencesUtils.getInstance(context).getUserId().equals("")) {
                    if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                        getTokenRequest request = new getTokenRequest();
                        request.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                        request.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                        request.setPortraitUri("");
                        presenter.fetchToken(request, 4);
                    } else {
                        connectAndOpenChat(SharedPreferencesUtils.getInstance(context).getUserChatToken(), 4);
                    }

                } else {
                    ActivityLauncher.start(context, LoginActivity.class, "api");
                }
                break;
            case R.id.mMessageItemTwo:
                if (SharedPreferencesUtils.getInstance(context).getUserId() != null && !SharedPreferencesUtils.getInstance(context).getUserId().equals("")) {
                    if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                        getTokenRequest request = new getTokenRequest();
                        request.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                        request.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                        request.setPortraitUri("");
                        presenter.fetchToken(request, 1);
                    } else {
                        connectAndOpenChat(SharedPreferencesUtils.getInstance(context).getUserChatToken(), 1);
                    }

                } else {
                    ActivityLauncher.start(context, LoginActivity.class, "api");
                }
                break;
            case R.id.mMessageItemThree:
                if (SharedPreferencesUtils.getInstance(context).getUserId() != null && !SharedPreferencesUtils.getInstance(context).getUserId().equals("")) {
                    if (StringUtils2.isEmpty(SharedPreferencesUtils.getInstance(context).getUserChatToken())) {
                        getTokenRequest request = new getTokenRequest();
                        request.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                        request.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                        request.setPortraitUri("");
                        presenter.fetchToken(request, 3);
                    } else {
                        connectAndOpenChat(SharedPreferencesUtils.getInstance(context).getUserChatToken(), 3);
                    }

                } else {
                    ActivityLauncher.start(context, LoginActivity.class, "api");
                }
                break;
        }
    }

    /**
     * A null response is dropped, and no chat opens. The token is stored before connecting so that
     * later clicks skip the fetch.
     */
    @Override
    public void onTokenLoaded(GetTokenResponse response, int entranceType) {
        if (response != null) {
            SharedPreferencesUtils.getInstance(context).saveUserChatToken(response.getToken());
            connectAndOpenChat(response.getToken(), entranceType);
        }
    }

    @Override
    public void onShopLoaded(GetShopByUserResponse response, int entranceType) {

    }

    @Override
    public void onUserInfoLoaded(UserInfoResponse response) {

    }

    /**
     * Connects to RongIM and opens the chat for the given type. Loading is hidden before
     * connecting, whatever the outcome.
     */
    private void connectAndOpenChat(String token, int type) {
        hideLoading();
        // The connection is made only when the current process name equals the package name. In
        // any other process nothing is opened and showContent is never called.
        if (getApplicationInfo().packageName.equals(Application.getProcessName(getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(Object o) {
                    // The success value is cast to String and handed on.
                    openChatByType((String) o);
                }

                @Override
                public void onTokenIncorrect() {
                    LogUtils.logError("aaaaaaa", "bbbbbbbbb");
                    onError(RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
                }

                // On a connection error a new token is requested with the same type, at most once
                // per click. onTokenLoaded then saves it and connects again.
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    if (tokenRefreshed) {
                        return;
                    }
                    tokenRefreshed = true;

                    getTokenRequest request = new getTokenRequest();
                    request.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                    request.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                    request.setPortraitUri("");
                    presenter.fetchToken(request, type);
                }

                // Type values outside 1 to 4 open nothing but still restore the content view.
                public void openChatByType(String o) {

                    switch (type) {
                        case 1://客服
                            CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
                            RongIM.getInstance().startCustomerServiceChat(MessageActivity.this, "service", "在线客服", csInfo);
                            break;
                        case 2://商家
                            Map<String, Boolean> map = new HashMap<>();
                            // Limits the conversation list to PRIVATE conversations. The false
                            // value keeps them unaggregated, under RongIM's map contract.
                            map.put(Conversation.ConversationType.PRIVATE.getName(), false);
                            RongIM.getInstance().startConversationList(context, map);
                            break;
                        case 3://系统消息
                            RongIM.getInstance().startConversation(context, Conversation.ConversationType.SYSTEM, "0", "系统消息");
                            break;
                        case 4://物流消息
                            RongIM.getInstance().startConversation(context, Conversation.ConversationType.SYSTEM, "-1", "物流消息");
                            break;
                    }
                    showContent();
                }
            });

        }
    }

    /**
     * Observers are removed before super.onDestroy so that no count callback reaches the activity
     * while it is being torn down.
     */
    @Override
    protected void onDestroy() {
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(privateMessageObserver);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(customerServiceObserver);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(systemMessageObserver);
        super.onDestroy();
    }

    @Override
    public void onShareSuccess(String url) {

    }
}
