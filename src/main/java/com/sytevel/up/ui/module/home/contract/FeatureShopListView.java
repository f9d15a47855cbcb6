/*
 * Extends BaseView with left titles and right contents, each passed as a list of its own
 * response's nested ListBean type, plus a text message callback.
 */
package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.FeatureShopLeftTitleResponse;
import com.sytevel.lib_commom.api.newApi.response.FeatureShopRightContentResponse;

import java.util.List;

public interface FeatureShopListView extends BaseView {
    void showLeftTitles(List<FeatureShopLeftTitleResponse.ListBean> titleList);

    void showRightContents(List<FeatureShopRightContentResponse.ListBean> rightList);

    void showFeatureShopMessage(String msg);
}
