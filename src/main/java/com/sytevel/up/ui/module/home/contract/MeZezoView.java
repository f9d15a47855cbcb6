package com.sytevel.up.ui.module.home.contract;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.MeZezoResponse;

/**
 * Data, the share content and the empty state each have their own call.
 */
public interface MeZezoView extends BaseView {

    void showMeZezo(MeZezoResponse response);

    void showShareContent(String message);

    void showMeZezoEmpty();
}
