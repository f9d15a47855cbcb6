package com.sytevel.up.ui.module.center.view;

import com.sytevel.lib_base.base.BaseView;
import com.sytevel.lib_commom.api.newApi.response.FootReponse;

public interface FootView extends BaseView {
    void showFoot(FootReponse response, int state);

    void showEmpty();
}
