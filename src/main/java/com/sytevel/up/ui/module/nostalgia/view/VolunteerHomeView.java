/*
 * Declares the callbacks that the volunteer home screen implements. Its presenter delivers banner
 * data, list pages, a status code and a message through them, and NostalgiaFragment implements all
 * four.
 */
package com.sytevel.up.ui.module.nostalgia.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerActiveBannerResponse;
import com.sytevel.lib_commom.api.newApi.response.VolunteerHomeDataResponse;

public interface VolunteerHomeView extends BaseView {

    void showHomeData(VolunteerHomeDataResponse content);

    void showBanner(VolunteerActiveBannerResponse banner);

    void showStatus(int status);

    void showMessage4(String message);
}
