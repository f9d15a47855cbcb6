package com.sytevel.up.ui.module.center.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.UserCountResponse;
import com.sytevel.lib_commom.api.newApi.response.UserInfoResponse;

public interface CenterView extends BaseView {
    void showUserInfo(UserInfoResponse infoResponse);
    void showUserCount(UserCountResponse countResponse);
}
