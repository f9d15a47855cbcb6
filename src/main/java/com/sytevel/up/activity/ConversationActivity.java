/*
 * Chat screen opened by a URI: the query parameter targetId names the peer and the last path
 * segment names the conversation type. The ids "service", "0" and "-1" are special. Any other
 * targetId is parsed as an int, and the shop for that id is fetched to fill in the title, shop id
 * and avatar. initView reads targetId, and initPresenter uses it to request the shop.
 * initPresenter then either asks for a chat token or connects with the cached one. connectRongIM
 * opens the conversation fragment only after a successful connection, and a connection error
 * triggers at most one token refetch. The activity is also the SDK's user info provider, answering
 * from preferences for the logged-in user and fetching shops for everyone else.
 */
package com.sytevel.up.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.helper.ActivityLauncher;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.newApi.response.GetShopByUserResponse;
import com.sytevel.lib_commom.api.newApi.response.UserInfoResponse;
import com.sytevel.lib_utils.StringUtils2;
import com.sytevel.lib_utils.view.ViewUtils;
import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.up.Application;
import com.sytevel.up.R;
import com.sytevel.up.ui.UserDataPresenter;
import com.sytevel.up.ui.UserDataRepository;
import com.sytevel.up.ui.UserDataView;
import com.sytevel.up.ui.chat.fragment.MyConversationListFragment;
import com.sytevel.up.ui.module.shopcar.activity.ShopActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class ConversationActivity extends BaseActivity<UserDataPresenter, UserDataRepository> implements UserDataView,RongIM.UserInfoProvider{

    @BindView(R.id.tv_top_right_title)
    TextView tv_top_right_title;
    @BindView(R.id.top_bar_right_btn)
    LinearLayout top_bar_right_btn;
    /**
     * The launch intent is kept from initView because openConversationFragment later reads its
     * last path segment.
     */
    private Intent intent = null;
    private String targetId;
    /**
     * Set in openConversationFragment by upper-casing the URI's last path segment.
     */
    private Conversation.ConversationType conversationType;
    /**
     * Copied from the shop response only when it matches targetId, and stays 0 until then. The
     * right-hand button passes it to ShopActivity.
     */
    private int shopId;
    /**
     * Allows only one token refetch after a connection error. It is never reset, so any later
     * error in this activity's lifetime is ignored.
     */
    private boolean tokenRefreshed = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_service;
    }

    @Override
    public void initModel() {
        model = new UserDataRepository();
    }

    @Override
    public void initPresenter() {
        presenter = new UserDataPresenter(getClass().getName(), context, model, this);
        // Only non-special ids reach parseInt. A non-numeric id such as "abc" throws
        // NumberFormatException, which is printed, and no shop is fetched.
        if (!targetId.equals("service")&&!targetId.equals("0")
                &&!targetId.equals("-1")){
            try {
                // This local variable shadows the shopId field. The field is set only in
                // onShopLoaded.
                int shopId = Integer.parseInt(targetId);
                presenter.fetchShop(shopId);

            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
        // With no cached token, a new one is requested with type 2, and onTokenLoaded then saves
        // it and connects. With a cached token, the activity connects directly.
        String token = SharedPreferencesUtils.getInstance(context).getUserChatToken();
        if (StringUtils2.isEmpty(token)){
            getTokenRequest getToken = new getTokenRequest();
            getToken.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
            getToken.setName(SharedPreferencesUtils.getInstance(context).getUserName());
            getToken.setPortraitUri("");
            if (presenter != null)presenter.fetchToken(getToken,2);
        }else {
            connectRongIM(SharedPreferencesUtils.getInstance(context).getUserChatToken(), 2);
        }
    }

    @Override
    public void initView() {
        intent = getIntent();
        // The launch intent must carry a data URI with a targetId query parameter, because
        // targetId is dereferenced below without a null check.
        targetId = intent.getData().getQueryParameter("targetId");

        // Ordinary peers show the right-hand title view. The special ids instead set the main
        // title in separate branches.
        if (!targetId.equals("service")&&!targetId.equals("0")
                &&!targetId.equals("-1")){
            ViewUtils.setViewVisibility(tv_top_right_title,View.VISIBLE);
            ViewUtils.setViewText(tv_top_right_title,"");
        }else {
            if (targetId.equals("0")) {
                setTitleText("");
            }else if (targetId.equals("-1")) {
                setTitleText("");
            }else {
                setTitleText("");
            }
        }

        //会话列表对设置 用户信息提供者
        RongIM.setUserInfoProvider(this,false);
    }

    /**
     * Runs only from a successful connection callback. The ids "0" and "-1" get the conversation
     * list fragment. Every other id, including "service", gets a single-conversation fragment.
     */
    private void openConversationFragment(){

        // Enum valueOf throws IllegalArgumentException when the segment names no constant. For
        // example, "private" becomes PRIVATE.
        conversationType = Conversation.ConversationType
                .valueOf(intent.getData()
                        .getLastPathSegment().toUpperCase(Locale.US));

        if (!targetId.equals("0")&&!targetId.equals("-1")) {
            ConversationFragment fragment = new ConversationFragment();
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation")
                    .appendPath(conversationType.getName().toLowerCase())
                    .appendQueryParameter("targetId", targetId)
                    .build();

            fragment.setUri(uri);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.rong_content, fragment);
            transaction.commit();

            // The click handler reads the shopId field at click time, so it uses whatever value
            // onShopLoaded has stored by then.
            if (top_bar_right_btn != null){
                top_bar_right_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到店铺界面
                        ActivityLauncher.start(context, ShopActivity.class,shopId);
                    }
                });
            }
        }else {
            MyConversationListFragment listFragment = new MyConversationListFragment();
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation")
                    .appendPath(conversationType.getName().toLowerCase())
                    .appendQueryParameter("targetId", targetId)
                    .build();

            listFragment.setUri(uri);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.rong_content,listFragment);
            transaction.commit();
        }
    }
    @Override
    public void onTokenLoaded(GetTokenResponse getTokenResponse,int type) {
        // A null response is ignored, so no connection is attempted and no fragment is opened.
        if (getTokenResponse != null){
            //保存用户的chat信息
            SharedPreferencesUtils.getInstance(context).saveUserChatToken(getTokenResponse.getToken());
            //链接融云的 界面
            connectRongIM(getTokenResponse.getToken(), type);
        }
    }

    @Override
    public void onShareSuccess(String s) {

    }

    @Override
    public void onShopLoaded(GetShopByUserResponse response, int userId) {
        // A null response means this id has no shop. In that case user info is fetched instead and
        // the right-hand title view is hidden.
        if (response != null){
            // Only a response for the current peer changes the title and shopId. Responses for
            // other ids, such as those requested by getUserInfo, only refresh the cache.
            if (targetId.equals(userId+"")){
                //设置title
                setTitleText(response.getName());
                shopId = response.getId();
            }
            String url = "";
            // A relative logo path gets the configured picture prefix; for example, "a.png"
            // becomes prefix + "a.png". An http logo is used as is. A null logo leads to an empty
            // Uri, and a null name falls back to the id.
            if (response.getLogo() != null && !response.getLogo().startsWith("http")){
                url = SharedPreferencesUtils.getInstance(context).getPicConfig()+ response.getLogo();
            }else {
                url = response.getLogo();
            }
                    //更新会话列表
                    UserInfo userInfo = new UserInfo(
                            userId+"",
                            response.getName()==null?(userId+""):response.getName()
                            ,url==null? Uri.parse(""):Uri.parse(url));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
        }else {
            //根据id 请求用户头像和title
            if (presenter != null)presenter.fetchUserInfo(userId);
            ViewUtils.setViewVisibility(tv_top_right_title,View.GONE);
        }
    }
    @Override
    public void onUserInfoLoaded(UserInfoResponse userInfoResponse) {
        // The title falls back to the phone number when the name is null, while the cached display
        // name falls back to the user id. A null avatar leaves url as "", which gives an empty
        // Uri.
        if (userInfoResponse != null){
                String str = userInfoResponse.getName()==null?userInfoResponse.getPhone():userInfoResponse.getName();
                setTitleText(str);
                String url = "";
                if (userInfoResponse.getAvatar() != null){
                    if (userInfoResponse.getAvatar().startsWith("http")){
                        url = userInfoResponse.getAvatar();
                    }else {
                        url = SharedPreferencesUtils.getInstance(context).getPicConfig()+ userInfoResponse.getAvatar();
                    }
                }
                //对当前被选择的对话的信息改变
                UserInfo userInfo = new UserInfo(
                        userInfoResponse.getUserId()+"",
                        userInfoResponse.getName()==null?(userInfoResponse.getUserId()+""):userInfoResponse.getName()
                        ,Uri.parse(url));
                //更新会话
                RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
    }

    /**
     * Loading is hidden first. The connection is made only when the current process name equals
     * the package name. In any other process nothing happens and no fragment is opened.
     */
    private void connectRongIM(String token,final int type){
        hideLoading();
        if (getApplicationInfo().packageName.equals(Application.getProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                //connect 方法执行完成并成功后回调 <userId>  连接融云服务器成功，返回用户 Id
                @Override
                public void onSuccess(String userId) {
                    onConnectSuccess(userId);
                }

                //Token 错误
                @Override
                public void onTokenIncorrect() {
                    // A wrong token is routed to onError, so it also gets the single token
                    // refetch.
                    onError(RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
                }
                //连接融云服务器成功
                public void onConnectSuccess(String userId) {
                    openConversationFragment();
                    showContent();
                }
                //连接出错
                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    // The first error requests a fresh token with the same type, and onTokenLoaded
                    // saves it and reconnects. Any later error returns without doing anything.
                    if (tokenRefreshed) {
                        return;
                    }
                    tokenRefreshed = true;
                    //获取最新的token去连接融云
                    getTokenRequest getToken = new getTokenRequest();
                    getToken.setUserId(SharedPreferencesUtils.getInstance(context).getUserId());
                    getToken.setName(SharedPreferencesUtils.getInstance(context).getUserName());
                    getToken.setPortraitUri("");
                    if (presenter != null)presenter.fetchToken(getToken,type);
                }
            });
        }
    }

    /**
     * 用于返回寄存于融云的用户信息
     * 自己的信息直接返回，其他 id 向后台请求
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        // Returns null for a null id, the special ids and non-numeric ids. It also returns null
        // for other users while fetchShop runs; their details reach the SDK later through
        // refreshUserInfoCache in onShopLoaded.
        if (userId != null&&!userId.equals("service")&&!userId.equals("0")
                &&!userId.equals("-1")) {
            try {
                int shopId = Integer.parseInt(userId);

                if (SharedPreferencesUtils.getInstance(context).getUserIdInt() ==  shopId) {
                    //自己框
                    String url = SharedPreferencesUtils.getInstance(context).getUserPic();
                    // A stored picture path that does not start with http is prefixed with the
                    // configured picture host.
                    if (!url.startsWith("http")){
                        url = SharedPreferencesUtils.getInstance(context).getPicConfig()+ SharedPreferencesUtils.getInstance(context).getUserPic();
                    }

                    return new UserInfo(
                            userId + "",
                            SharedPreferencesUtils.getInstance(context).getUserName(), Uri.parse(url));
                }else {
                    presenter.fetchShop(shopId);
                }


            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }
}
