/*
 * Screen using layout activity_conversation_list, wired to a user-data repository and presenter
 * the same way as ConversationActivity. It sets an empty title and starts no requests. Every
 * UserDataView callback has an empty body, so any token, shop, user info or share result delivered
 * here is discarded.
 */
package com.sytevel.up.activity;

import com.sytevel.lib_base.base.BaseActivity;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.newApi.response.GetShopByUserResponse;
import com.sytevel.lib_commom.api.newApi.response.UserInfoResponse;
import com.sytevel.up.R;
import com.sytevel.up.ui.UserDataPresenter;
import com.sytevel.up.ui.UserDataRepository;
import com.sytevel.up.ui.UserDataView;

public class ConversationListActivity extends BaseActivity<UserDataPresenter, UserDataRepository> implements UserDataView{

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation_list;
    }

    @Override
    public void initModel() {
        model = new UserDataRepository();
    }

    @Override
    public void initPresenter() {
        // The class name is passed as the presenter's first argument, as ConversationActivity
        // does.
        presenter = new UserDataPresenter(getClass().getName(), context, model, this);
    }

    @Override
    public void initView() {
        setTitleText("");
    }

    @Override
    public void onTokenLoaded(GetTokenResponse getTokenResponse,int type) {

    }

    @Override
    public void onShopLoaded(GetShopByUserResponse response, int index) {

    }

    @Override
    public void onUserInfoLoaded(UserInfoResponse response) {

    }

    @Override
    public void onShareSuccess(String s) {

    }
}
