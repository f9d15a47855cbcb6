/*
 * Extends BaseView with one callback: a group list response together with an int refreshPage.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.GroupListResponse;

public interface GroupListView extends BaseView {
    void showGroupList(GroupListResponse response, int refreshPage);
}
